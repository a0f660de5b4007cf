/*
 * Binds the welcome layout's four child views and an ad banner view model to one object. Static
 * inflate overloads load R.layout.welcome_view_layout, and bind overloads wrap a view that is
 * already inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated ones that take it. The concrete subclass receives the located views through
 * the constructor and supplies setViewModel, while getViewModel reads the shared mViewModel field
 * directly.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.activity.R;
import com.evnedor.wxhn.newslist.home.views.ad.AdBannerView;
import com.evnedor.wxhn.newslist.home.views.ad.AdBannerViewModel;

public abstract class WelcomeViewLayoutBinding extends ViewDataBinding {
  /**
   * Holds whatever the last setViewModel call stored; it stays null until then, and getViewModel
   * returns it as is.
   */
  @Bindable
  public AdBannerViewModel mViewModel;

  @Nullable
  public AdBannerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass implements this by assigning mViewModel and nothing else.
   */
  public abstract void setViewModel(@Nullable AdBannerViewModel viewModel);

  @NonNull
  public final AdBannerView bannerView;

  @NonNull
  public final ImageView defaultImage;

  @NonNull
  public final VocTextView jumpCountText;

  @NonNull
  public final ImageView bottomLogo;

  /**
   * The subclass has already located and cast these views; the argument order must match its
   * bindings array slots, or the wrong view lands in each field.
   */
  public WelcomeViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdBannerView bannerView, ImageView defaultImage, VocTextView jumpCountText,
      ImageView bottomLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.defaultImage = defaultImage;
    this.jumpCountText = jumpCountText;
    this.bottomLogo = bottomLogo;
  }

  @NonNull
  public static WelcomeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelcomeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding the framework creates for that layout.
    return ViewDataBinding.<WelcomeViewLayoutBinding>inflateInternal(inflater, R.layout.welcome_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WelcomeViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelcomeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is inflated detached, so the root's layout_ attributes
    // have no parent to produce layout params from.
    return ViewDataBinding.<WelcomeViewLayoutBinding>inflateInternal(inflater, R.layout.welcome_view_layout, null, false, component);
  }

  public static WelcomeViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomeViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must come from welcome_view_layout.
    return (WelcomeViewLayoutBinding)bind(component, view, R.layout.welcome_view_layout);
  }
}
