/*
 * Binds the item_contact_pinned_header layout, a RelativeLayout root with a single VocTextView
 * under contact_tip. Both inflate overloads end in bind. bind returns the binding when the text
 * view exists and otherwise throws with the ID's resource name.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.activity.R;

public final class ItemContactPinnedHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final VocTextView contactTip;

  public ItemContactPinnedHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull VocTextView contactTip) {
    this.rootView = rootView;
    this.contactTip = contactTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactPinnedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactPinnedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives layout params from it while still
    // returning the header root for bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_pinned_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactPinnedHeaderBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contact_tip;
      VocTextView contactTip = ViewBindings.findChildViewById(rootView, id);
      if (contactTip == null) {
        break missingId;
      }

      // The cast requires the header root to be a RelativeLayout.
      return new ItemContactPinnedHeaderBinding((RelativeLayout) rootView, contactTip);
    }
    // This is reached only through the break when contact_tip is missing. getResourceName gives
    // the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
