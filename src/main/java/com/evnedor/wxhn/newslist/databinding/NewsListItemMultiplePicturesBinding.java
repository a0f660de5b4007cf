/*
 * Declares the typed handle for the multiple-pictures news item: the included bottom-view binding,
 * title and tag text views, a divider line, the bottom LinearLayout and the bindable
 * MultiplePicturesViewModel. setViewModel is abstract, and the concrete subclass implements it and
 * also drives bottomView. Every inflate and bind factory targets
 * R.layout.news_list_item_multiple_pictures. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
import com.evnedor.wxhn.newslist.home.views.multiplepictures.MultiplePicturesViewModel;

public abstract class NewsListItemMultiplePicturesBinding extends ViewDataBinding {
  /**
   * This is a nested binding for the included common bottom view rather than a plain view. The
   * implementation passes it its own view model and runs its bindings after the parent's.
   */
  @NonNull
  public final NewsListItemCommonBottomViewBinding bottomView;

  @NonNull
  public final VocTextView title;

  @NonNull
  public final View listLine;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final VocTextView tagText;

  /**
   * Assigning this field directly sets no dirty bit and schedules no rebind; setViewModel does
   * both.
   */
  @Bindable
  public MultiplePicturesViewModel mViewModel;

  public NewsListItemMultiplePicturesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NewsListItemCommonBottomViewBinding bottomView, VocTextView title,
      View listLine, LinearLayout bottomLayout, VocTextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.title = title;
    this.listLine = listLine;
    this.bottomLayout = bottomLayout;
    this.tagText = tagText;
  }

  /**
   * The implementation marks only the view-model bit. That refreshes everything read from the
   * model but leaves the title text size as it was.
   */
  public abstract void setViewModel(@Nullable MultiplePicturesViewModel viewModel);

  @Nullable
  public MultiplePicturesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewsListItemMultiplePicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsListItemMultiplePicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsListItemMultiplePicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsListItemMultiplePicturesBinding>inflateInternal(inflater, R.layout.news_list_item_multiple_pictures, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsListItemMultiplePicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<NewsListItemMultiplePicturesBinding>inflateInternal(inflater, R.layout.news_list_item_multiple_pictures, null, false, component);
  }

  public static NewsListItemMultiplePicturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListItemMultiplePicturesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, so the cast holds only for a view from
    // news_list_item_multiple_pictures.
    return (NewsListItemMultiplePicturesBinding)bind(component, view, R.layout.news_list_item_multiple_pictures);
  }
}
