/*
 * Binds item_contact_title: a FrameLayout root holding a plain line View and a name VocTextView.
 * inflate inflates, optionally attaches, and passes the root to bind. bind looks up contact_line,
 * then contact_name, and throws naming the first absent ID.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.activity.R;

public final class ItemContactTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is a plain View, so the lookup under contact_line accepts any widget class.
   */
  @NonNull
  public final View contactLine;

  @NonNull
  public final VocTextView contactName;

  public ItemContactTitleBinding(@NonNull FrameLayout rootView, @NonNull View contactLine,
      @NonNull VocTextView contactName) {
    this.rootView = rootView;
    this.contactLine = contactLine;
    this.contactName = contactName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching happens through addView so the inflated
    // title row, not the parent, is bound and returned. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_contact_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactTitleBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contact_line;
      View contactLine = ViewBindings.findChildViewById(rootView, id);
      if (contactLine == null) {
        break missingId;
      }

      // If contact_line was found but contact_name is missing, id now holds contact_name, and the
      // error message names it.
      id = R.id.contact_name;
      VocTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      // The cast requires the row root to be a FrameLayout.
      return new ItemContactTitleBinding((FrameLayout) rootView, contactLine, contactName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
