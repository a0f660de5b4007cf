/*
 * Gives typed access to the two text views of a location popup list item and provides ways to
 * create or attach a binding for R.layout.popup_location_window_item. Static inflate calls build a
 * new item view, optionally under a parent, and bind wraps an existing item view. Overloads
 * without a component pass the default component to the deprecated variants, which call
 * inflateInternal or the base bind.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.activity.R;

public abstract class PopupLocationWindowItemBinding extends ViewDataBinding {
  /**
   * Filled from the class2 id, which is slot 1 in the subclass's table.
   */
  @NonNull
  public final VocTextView classText;

  /**
   * Filled from the news id, which is slot 2.
   */
  @NonNull
  public final VocTextView newsText;

  public PopupLocationWindowItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VocTextView classText, VocTextView newsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classText = classText;
    this.newsText = newsText;
  }

  @NonNull
  public static PopupLocationWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupLocationWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, the item gets layout params from root but is
    // left unattached.
    return ViewDataBinding.<PopupLocationWindowItemBinding>inflateInternal(inflater, R.layout.popup_location_window_item, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLocationWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupLocationWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupLocationWindowItemBinding>inflateInternal(inflater, R.layout.popup_location_window_item, null, false, component);
  }

  public static PopupLocationWindowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLocationWindowItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from popup_location_window_item for the cast to hold.
    return (PopupLocationWindowItemBinding)bind(component, view, R.layout.popup_location_window_item);
  }
}
