/*
 * Gives typed access to a side-slip menu entry: its root LinearLayout, an icon ImageView and a
 * VocTextView label. Both inflate overloads end in bind. bind checks the two children in order,
 * image then text, and throws a NullPointerException naming the first id it cannot find.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;

public final class NewsListItemFuncMenuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView sideslipImage;

  @NonNull
  public final VocTextView sideslipText;

  public NewsListItemFuncMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sideslipImage, @NonNull VocTextView sideslipText) {
    this.rootView = rootView;
    this.sideslipImage = sideslipImage;
    this.sideslipText = sideslipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListItemFuncMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListItemFuncMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_list_item_func_menu_item, parent, false);
    // Passing attachToParent true requires a non-null parent; otherwise parent.addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListItemFuncMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was not found.
    // If both views are absent, only item_sideslip_img is reported.
    missingId: {
      id = R.id.item_sideslip_img;
      ImageView sideslipImage = ViewBindings.findChildViewById(rootView, id);
      if (sideslipImage == null) {
        break missingId;
      }

      id = R.id.item_sideslip_tv;
      VocTextView sideslipText = ViewBindings.findChildViewById(rootView, id);
      if (sideslipText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new NewsListItemFuncMenuItemBinding((LinearLayout) rootView, sideslipImage,
          sideslipText);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
