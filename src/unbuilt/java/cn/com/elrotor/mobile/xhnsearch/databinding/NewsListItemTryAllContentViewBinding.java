/*
 * Declares the binding for a list item layout that has a single text view driven by a
 * TryAllContentViewModel. The subclass's setViewModel stores the model in mViewModel, and
 * getViewModel reads it back. Static inflate and bind overloads create or attach the binding for
 * news_list_item_try_all_content_view. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview.TryAllContentViewModel;

public abstract class NewsListItemTryAllContentViewBinding extends ViewDataBinding {
  @NonNull
  public final VocTextView contentTextView;

  @Bindable
  public TryAllContentViewModel mViewModel;

  public NewsListItemTryAllContentViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VocTextView contentTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
  }

  /**
   * Implemented in NewsListItemTryAllContentViewBindingImpl, which also marks the model dirty and
   * asks for a rebind so the text refreshes.
   */
  public abstract void setViewModel(@Nullable TryAllContentViewModel viewModel);

  @Nullable
  public TryAllContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewsListItemTryAllContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsListItemTryAllContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_try_all_content_view, null, false, component);
  }

  @NonNull
  public static NewsListItemTryAllContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsListItemTryAllContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsListItemTryAllContentViewBinding>inflateInternal(inflater, R.layout.news_list_item_try_all_content_view, root, attachToRoot, component);
  }

  /**
   * Expects a view already inflated from news_list_item_try_all_content_view.
   */
  public static NewsListItemTryAllContentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListItemTryAllContentViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NewsListItemTryAllContentViewBinding)bind(component, view, R.layout.news_list_item_try_all_content_view);
  }
}
