/*
 * Gives typed access to the views of the headerview_for_fragment layout through the Android data
 * binding library. Each inflate overload and bind ends in ViewDataBinding, which creates or looks
 * up the concrete binding for that layout. The overloads without a component argument pass
 * DataBindingUtil's default component. The fields are final and set once in the constructor, so a
 * binding always refers to the views it was made with.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;

/**
 * Abstract so that callers depend only on these fields, while the data binding library supplies
 * the concrete instance.
 */
public abstract class HeaderviewForFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDingyue;

  @NonNull
  public final RelativeLayout fragmentIndicaorLayout;

  @NonNull
  public final MySmartTabLayout fragmentIndicaorTabLayout;

  @NonNull
  public final ComposeView indicatorCompose;

  /**
   * In the concrete binding this is the layout's root view.
   */
  @NonNull
  public final LinearLayout newsActionBar;

  @NonNull
  public final LinearLayout statusBarWithActionBar;

  @NonNull
  public final ComposeView toutiaoMask;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the binding tracks. The view
   * arguments must keep this order, because subclasses pass them by position.
   */
  public HeaderviewForFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDingyue, RelativeLayout fragmentIndicaorLayout,
      MySmartTabLayout fragmentIndicaorTabLayout, ComposeView indicatorCompose,
      LinearLayout newsActionBar, LinearLayout statusBarWithActionBar, ComposeView toutiaoMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDingyue = btnDingyue;
    this.fragmentIndicaorLayout = fragmentIndicaorLayout;
    this.fragmentIndicaorTabLayout = fragmentIndicaorTabLayout;
    this.indicatorCompose = indicatorCompose;
    this.newsActionBar = newsActionBar;
    this.statusBarWithActionBar = statusBarWithActionBar;
    this.toutiaoMask = toutiaoMask;
  }

  @NonNull
  public static HeaderviewForFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component, giving a root with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderviewForFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is added to no view group, and
    // the layout params of its XML root are not applied.
    return ViewDataBinding.<HeaderviewForFragmentBinding>inflateInternal(inflater, R.layout.headerview_for_fragment, null, false, component);
  }

  @NonNull
  public static HeaderviewForFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderviewForFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent, the root's layout params are resolved against that parent; attachToRoot
    // decides whether the root is also added to it.
    return ViewDataBinding.<HeaderviewForFragmentBinding>inflateInternal(inflater, R.layout.headerview_for_fragment, root, attachToRoot, component);
  }

  public static HeaderviewForFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderviewForFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to build for the given view.
    return (HeaderviewForFragmentBinding)bind(component, view, R.layout.headerview_for_fragment);
  }
}
