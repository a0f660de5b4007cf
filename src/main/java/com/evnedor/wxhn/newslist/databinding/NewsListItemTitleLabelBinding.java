/*
 * Declares the binding for the title-label news row: it holds the row's icon ImageView and title
 * VocTextView together with the TitleLabelViewModel that supplies their content. Subclasses
 * implement setViewModel, while getViewModel only returns the mViewModel field. Each static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * news_list_item_title_label layout. The overloads that take no component use DataBindingUtil's
 * default one.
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

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.titlelableview.TitleLabelViewModel;

public abstract class NewsListItemTitleLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final VocTextView titleView;

  @Bindable
  public TitleLabelViewModel mViewModel;

  /**
   * Both views are handed in already found in the inflated layout, and _localFieldCount sizes the
   * observer slots the subclass may use.
   */
  public NewsListItemTitleLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, VocTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable TitleLabelViewModel viewModel);

  @Nullable
  public TitleLabelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewsListItemTitleLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached, with no layout params taken from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsListItemTitleLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsListItemTitleLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsListItemTitleLabelBinding>inflateInternal(inflater, R.layout.news_list_item_title_label, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsListItemTitleLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsListItemTitleLabelBinding>inflateInternal(inflater, R.layout.news_list_item_title_label, null, false, component);
  }

  /**
   * Attaches this binding to a view that is already inflated; the view is expected to come from
   * news_list_item_title_label.
   */
  public static NewsListItemTitleLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListItemTitleLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsListItemTitleLabelBinding)bind(component, view, R.layout.news_list_item_title_label);
  }
}
