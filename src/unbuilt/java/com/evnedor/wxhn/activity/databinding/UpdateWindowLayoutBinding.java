/*
 * Wraps the update window layout, whose only bound view is its root LinearLayout, exposed as
 * rootLayout. The inflate overloads create that tree from R.layout.update_window_layout, under a
 * parent or detached. The bind overloads wrap a tree that already exists. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.activity.R;

public abstract class UpdateWindowLayoutBinding extends ViewDataBinding {
  /**
   * This is the same view as the binding root; no child views are exposed.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The subclass passes slot 0 of its bindings array here, so rootLayout and the root are the same
   * view.
   */
  public UpdateWindowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static UpdateWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpdateWindowLayoutBinding>inflateInternal(inflater, R.layout.update_window_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UpdateWindowLayoutBinding>inflateInternal(inflater, R.layout.update_window_layout, null, false, component);
  }

  public static UpdateWindowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateWindowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an update_window_layout tree for the cast to succeed.
    return (UpdateWindowLayoutBinding)bind(component, view, R.layout.update_window_layout);
  }
}
