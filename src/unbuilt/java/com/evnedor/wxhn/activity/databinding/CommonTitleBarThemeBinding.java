/*
 * Binds the common_title_bar_theme layout to typed fields: a centre FontTextView, left and right
 * ImageButtons, and the LinearLayout root. Each inflate overload ends in bind, which looks up the
 * three children in order and stops at the first one missing. It then throws with that view's
 * resource name, so the binding is built only when all three are found.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elrotor.mobile.base.widget.FontTextView;

import com.evnedor.wxhn.activity.R;

public final class CommonTitleBarThemeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FontTextView centerText;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final ImageButton rightButton;

  @NonNull
  public final LinearLayout titleBarLayout;

  public CommonTitleBarThemeBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView centerText, @NonNull ImageButton leftButton,
      @NonNull ImageButton rightButton, @NonNull LinearLayout titleBarLayout) {
    this.rootView = rootView;
    this.centerText = centerText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params. Attaching is done by addView so the
    // inflated title bar, not the parent, is returned. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_title_bar_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarThemeBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.common_center;
      FontTextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.common_left;
      ImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.common_right;
      ImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The title bar layout is the root view itself, so it is taken by cast instead of being
      // looked up. titleBarLayout and rootView therefore refer to the same object.
      LinearLayout titleBarLayout = (LinearLayout) rootView;

      return new CommonTitleBarThemeBinding((LinearLayout) rootView, centerText, leftButton,
          rightButton, titleBarLayout);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
