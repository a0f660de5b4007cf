/*
 * Binds the fragment_help layout, a RelativeLayout root holding a begin ImageButton and a help
 * ImageView. inflate inflates and optionally attaches the layout, then hands the root to bind.
 * bind finds btn_begin, then iv_help, and throws naming whichever is absent first.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnedor.wxhn.activity.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton beginButton;

  @NonNull
  public final ImageView helpImage;

  public FragmentHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton beginButton, @NonNull ImageView helpImage) {
    this.rootView = rootView;
    this.beginButton = beginButton;
    this.helpImage = helpImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation so the returned root is the layout
    // itself. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_begin;
      ImageButton beginButton = ViewBindings.findChildViewById(rootView, id);
      if (beginButton == null) {
        break missingId;
      }

      // This is reached only after btn_begin was found. If iv_help is missing, id now holds its
      // ID, so the error names iv_help rather than btn_begin.
      id = R.id.iv_help;
      ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new FragmentHelpBinding((RelativeLayout) rootView, beginButton, helpImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
