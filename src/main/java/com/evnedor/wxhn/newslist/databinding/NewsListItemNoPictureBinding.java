/*
 * Declares the binding for a news list row without a picture: it keeps final references to the
 * row's views, including the nested bottom-view binding, and the NoPictureViewModel that feeds
 * them. Subclasses supply setViewModel; getViewModel only returns the mViewModel field. The static
 * inflate and bind overloads each end in ViewDataBinding.inflateInternal or bind with the
 * news_list_item_no_picture layout. The shorter overloads fill in DataBindingUtil's default
 * component first.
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
import com.evnedor.wxhn.newslist.home.views.nopicturenews.NoPictureViewModel;

public abstract class NewsListItemNoPictureBinding extends ViewDataBinding {
  @NonNull
  public final NewsListItemCommonBottomViewBinding bottomView;

  @NonNull
  public final View subLine;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final VocTextView titleView;

  @NonNull
  public final View relatedLine;

  @NonNull
  public final VocTextView tagView;

  @Bindable
  public NoPictureViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable sources the subclass may register;
   * the view arguments arrive already found in the inflated layout.
   */
  public NewsListItemNoPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NewsListItemCommonBottomViewBinding bottomView, View subLine,
      LinearLayout contentLayout, VocTextView titleView, View relatedLine, VocTextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.subLine = subLine;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.relatedLine = relatedLine;
    this.tagView = tagView;
  }

  public abstract void setViewModel(@Nullable NoPictureViewModel viewModel);

  @Nullable
  public NoPictureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewsListItemNoPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsListItemNoPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsListItemNoPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsListItemNoPictureBinding>inflateInternal(inflater, R.layout.news_list_item_no_picture, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsListItemNoPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsListItemNoPictureBinding>inflateInternal(inflater, R.layout.news_list_item_no_picture, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of creating one; the view is expected to come
   * from news_list_item_no_picture.
   */
  public static NewsListItemNoPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListItemNoPictureBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsListItemNoPictureBinding)bind(component, view, R.layout.news_list_item_no_picture);
  }
}
