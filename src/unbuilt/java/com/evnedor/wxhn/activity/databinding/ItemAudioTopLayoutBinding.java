/*
 * Binds the item_audio_top_layout row: a FrameLayout root with one LinearLayout under
 * change_list_ll. inflate inflates, optionally attaches, and calls bind, which either returns the
 * binding or throws naming the missing ID.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnedor.wxhn.activity.R;

public final class ItemAudioTopLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout changeListLayout;

  public ItemAudioTopLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout changeListLayout) {
    this.rootView = rootView;
    this.changeListLayout = changeListLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView so the row root is
    // what gets bound and returned. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_audio_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioTopLayoutBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.change_list_ll;
      // findChildViewById searches the root's descendants and returns null if the ID is absent,
      // which triggers the break to the error path.
      LinearLayout changeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeListLayout == null) {
        break missingId;
      }

      // The cast requires the row root to be a FrameLayout.
      return new ItemAudioTopLayoutBinding((FrameLayout) rootView, changeListLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
