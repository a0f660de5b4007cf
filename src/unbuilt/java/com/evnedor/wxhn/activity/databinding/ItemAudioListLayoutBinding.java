/*
 * Binds one audio list row: a FrameLayout root holding an image, a plain line View, a
 * playing-background RelativeLayout, a title VocTextView and a plain selected-background View.
 * bind checks the five children in field order and returns a binding only when each is present.
 * The first absent ID ends the block, and its resource name goes into a NullPointerException
 * message.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.activity.R;

public final class ItemAudioListLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView listImage;

  /**
   * Typed as a plain View, so whatever widget class the layout uses under audio_list_line is
   * accepted without a cast failure.
   */
  @NonNull
  public final View listLine;

  @NonNull
  public final RelativeLayout playingBackground;

  @NonNull
  public final VocTextView titleText;

  /**
   * Like listLine, this is a plain View, so the lookup under item_selected_bg accepts any widget
   * class.
   */
  @NonNull
  public final View selectedBackground;

  public ItemAudioListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView listImage, @NonNull View listLine,
      @NonNull RelativeLayout playingBackground, @NonNull VocTextView titleText,
      @NonNull View selectedBackground) {
    this.rootView = rootView;
    this.listImage = listImage;
    this.listLine = listLine;
    this.playingBackground = playingBackground;
    this.titleText = titleText;
    this.selectedBackground = selectedBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row layout params from the parent
    // while still returning the row root for bind.
    View root = inflater.inflate(R.layout.item_audio_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioListLayoutBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audio_list_img;
      ImageView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.audio_list_line;
      View listLine = ViewBindings.findChildViewById(rootView, id);
      if (listLine == null) {
        break missingId;
      }

      id = R.id.audio_list_playing_bg;
      RelativeLayout playingBackground = ViewBindings.findChildViewById(rootView, id);
      if (playingBackground == null) {
        break missingId;
      }

      id = R.id.audio_list_title;
      VocTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is the last lookup. If the first four views were found but item_selected_bg is
      // missing, id holds item_selected_bg and the message names it.
      id = R.id.item_selected_bg;
      View selectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      // The cast requires the row root to be a FrameLayout; otherwise ClassCastException is thrown
      // here.
      return new ItemAudioListLayoutBinding((FrameLayout) rootView, listImage, listLine,
          playingBackground, titleText, selectedBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
