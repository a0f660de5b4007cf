/*
 * Declares the binding for the single-picture news row: it holds the row's ImageView and the
 * PictureViewModel whose image it shows. Subclasses implement setViewModel; getViewModel just
 * returns mViewModel. Each static inflate or bind overload ends in ViewDataBinding.inflateInternal
 * or bind with the news_list_item_picture_view layout, and the overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.pictureview.PictureViewModel;

public abstract class NewsListItemPictureViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  public PictureViewModel mViewModel;

  /**
   * The ImageView is passed in already located in the inflated layout, so this class does no view
   * lookup.
   */
  public NewsListItemPictureViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable PictureViewModel viewModel);

  @Nullable
  public PictureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewsListItemPictureViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, so the returned root is not added to any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsListItemPictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsListItemPictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsListItemPictureViewBinding>inflateInternal(inflater, R.layout.news_list_item_picture_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsListItemPictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsListItemPictureViewBinding>inflateInternal(inflater, R.layout.news_list_item_picture_view, null, false, component);
  }

  public static NewsListItemPictureViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListItemPictureViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsListItemPictureViewBinding)bind(component, view, R.layout.news_list_item_picture_view);
  }
}
