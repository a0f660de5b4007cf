/*
 * Binds the fragment_audio layout: a LinearLayout root with a content layout, a RecyclerView and
 * an included player header. bind looks the views up in order and wraps the included header in its
 * own SoundHeadLayoutBinding. It throws with the resource name of the first ID not found.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnedor.wxhn.activity.R;

public final class FragmentAudioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This is a nested binding built from the view found under audio_player_layout, so the header's
   * own child views are reached through it.
   */
  @NonNull
  public final SoundHeadLayoutBinding playerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentAudioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull SoundHeadLayoutBinding playerLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.playerLayout = playerLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout params while still
    // returning the fragment's own root for bind.
    View root = inflater.inflate(R.layout.fragment_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audio_fragment_content_ll;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.audio_player_layout;
      View playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }
      // The header is bound before the RecyclerView lookup, so any failure inside
      // SoundHeadLayoutBinding.bind surfaces before a missing audio_recyclerview would be
      // reported.
      SoundHeadLayoutBinding binding_playerLayout = SoundHeadLayoutBinding.bind(playerLayout);

      id = R.id.audio_recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentAudioBinding((LinearLayout) rootView, contentLayout, binding_playerLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
