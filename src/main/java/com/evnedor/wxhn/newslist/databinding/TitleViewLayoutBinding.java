/*
 * Holds the views of title_view_layout, a title text and a more container, together with the
 * JingXuanViewModel they display. It also provides the static inflate and bind entry points. Every
 * inflate variant ends in inflateInternal with R.layout.title_view_layout, and the variants
 * without a component pass DataBindingUtil's default one. Writing values into the views is left to
 * a subclass through setJingXuanViewModel.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;

/**
 * Base binding for title_view_layout. Its field more is filled from the slot holding the view with
 * id more.
 */
public abstract class TitleViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout more;

  @NonNull
  public final VocTextView titleText;

  /**
   * Written by the subclass setter and returned by getJingXuanViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  public JingXuanViewModel mJingXuanViewModel;

  /**
   * more comes before titleText, matching the order in which the subclass passes slots 3 and 2.
   */
  public TitleViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout more, VocTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.more = more;
    this.titleText = titleText;
  }

  /**
   * Takes effect on the next executeBindings, not at once.
   */
  public abstract void setJingXuanViewModel(@Nullable JingXuanViewModel jingXuanViewModel);

  @Nullable
  public JingXuanViewModel getJingXuanViewModel() {
    return mJingXuanViewModel;
  }

  @NonNull
  public static TitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the view is created but not added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.title_view_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static TitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.title_view_layout, null, false, bindingComponent);
  }

  public static TitleViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleViewLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (TitleViewLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.title_view_layout);
  }
}
