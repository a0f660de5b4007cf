/*
 * Typed holder for the five views of the activity_wz_web_page layout, built through the Android
 * data binding library. The inflate overloads and bind all lead to ViewDataBinding with this
 * layout id, and those without a component argument pass DataBindingUtil's default. includeHead is
 * kept as a plain View and webView as a FrameLayout, so callers work with those types rather than
 * anything more specific.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

public abstract class ActivityWzWebPageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout detailFramelayout;

  @NonNull
  public final LinearLayout detailsMain;

  @NonNull
  public final View includeHead;

  @NonNull
  public final ProgressBar myProgressBar;

  @NonNull
  public final FrameLayout webView;

  /**
   * Each view is stored once in a final field, so a binding never points to other views than the
   * ones it was made with.
   */
  public ActivityWzWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout detailFramelayout, LinearLayout detailsMain, View includeHead,
      ProgressBar myProgressBar, FrameLayout webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailFramelayout = detailFramelayout;
    this.detailsMain = detailsMain;
    this.includeHead = includeHead;
    this.myProgressBar = myProgressBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWzWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the caller must add the returned root to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWzWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that belongs to no view group, and the
    // layout params of its XML root are dropped.
    return ViewDataBinding.<ActivityWzWebPageBinding>inflateInternal(inflater, R.layout.activity_wz_web_page, null, false, component);
  }

  @NonNull
  public static ActivityWzWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWzWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets the root's layout params be resolved against it, while attachToRoot
    // false still leaves adding the view to the caller.
    return ViewDataBinding.<ActivityWzWebPageBinding>inflateInternal(inflater, R.layout.activity_wz_web_page, root, attachToRoot, component);
  }

  public static ActivityWzWebPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWzWebPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to build for the given view.
    return (ActivityWzWebPageBinding)bind(component, view, R.layout.activity_wz_web_page);
  }
}
