/*
 * Exposes the six views with ids in the location prompt popup as final fields and provides the
 * ways to get a binding for that layout. The inflate overloads build a new view tree from
 * R.layout.location_prompt_popup_window, either under a given parent or detached. The bind
 * overloads wrap a tree that already exists. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which does the work. The
 * constructor sets the fields once, and the concrete subclass calls it with views it has located.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.activity.R;

public abstract class LocationPromptPopupWindowBinding extends ViewDataBinding {
  @NonNull
  public final Button browseButton;

  @NonNull
  public final VocTextView cityText;

  @NonNull
  public final ImageView cityCloseIcon;

  /**
   * The subclass fills this from the city_close_2 id, while cityCloseIcon comes from city_close.
   */
  @NonNull
  public final LinearLayout cityCloseContainer;

  @NonNull
  public final VocTextView cityNameText;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Views are taken in field order, and the subclass reorders its bindings array to fit;
   * browseButton, for example, comes from slot 6.
   */
  public LocationPromptPopupWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button browseButton, VocTextView cityText, ImageView cityCloseIcon,
      LinearLayout cityCloseContainer, VocTextView cityNameText, ViewFlipper viewFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseButton = browseButton;
    this.cityText = cityText;
    this.cityCloseIcon = cityCloseIcon;
    this.cityCloseContainer = cityCloseContainer;
    this.cityNameText = cityNameText;
    this.viewFlipper = viewFlipper;
  }

  @NonNull
  public static LocationPromptPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationPromptPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the returned root is not added to root, which then serves only
    // to supply layout params.
    return ViewDataBinding.<LocationPromptPopupWindowBinding>inflateInternal(inflater, R.layout.location_prompt_popup_window, root, attachToRoot, component);
  }

  @NonNull
  public static LocationPromptPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationPromptPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, for callers that place the root view themselves.
    return ViewDataBinding.<LocationPromptPopupWindowBinding>inflateInternal(inflater, R.layout.location_prompt_popup_window, null, false, component);
  }

  public static LocationPromptPopupWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationPromptPopupWindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to belong to location_prompt_popup_window.
    return (LocationPromptPopupWindowBinding)bind(component, view, R.layout.location_prompt_popup_window);
  }
}
