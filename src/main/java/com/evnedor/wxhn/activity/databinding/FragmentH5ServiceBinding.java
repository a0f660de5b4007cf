/*
 * Declares the data-binding handle for the fragment_h5_service layout, exposing its linear layout,
 * web frame, refresh layout and X5WebView as final fields. Every inflate and bind overload hands
 * that layout ID to ViewDataBinding. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so instances come back from the
 * data-binding library rather than being constructed here.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.x5webview.X5WebView;

import com.evnedor.wxhn.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentH5ServiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout webFrameLayout;

  @NonNull
  public final SmartRefreshLayout webRefreshLayout;

  @NonNull
  public final X5WebView webView;

  public FragmentH5ServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, FrameLayout webFrameLayout, SmartRefreshLayout webRefreshLayout,
      X5WebView webView) {
    // _localFieldCount is passed straight to the ViewDataBinding base, which sizes its tracking of
    // observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.webFrameLayout = webFrameLayout;
    this.webRefreshLayout = webRefreshLayout;
    this.webView = webView;
  }

  @NonNull
  public static FragmentH5ServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentH5ServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentH5ServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding typed as the caller expects;
    // with attachToRoot true the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_h5_service, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentH5ServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_h5_service, null, false, component);
  }

  public static FragmentH5ServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentH5ServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the view and layout ID, so the result is
    // cast down to this type.
    return (FragmentH5ServiceBinding)ViewDataBinding.bind(component, view, R.layout.fragment_h5_service);
  }
}
