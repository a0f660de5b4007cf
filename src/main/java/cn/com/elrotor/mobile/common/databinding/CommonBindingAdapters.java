/*
 * Static helpers that take the view first and the value second. Every visibility setter funnels
 * into setVisible, and both image loaders into loadImage.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

/**
 * The binding adapters the list layouts use: pictures by URL and visibility by a flag.
 */
public class CommonBindingAdapters {

    public static void loadImage(ImageView view, String url) {
        // A null or empty URL clears the picture, so a reused view shows no stale image. Glide
        // loads any other URL into the view.
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
        } else {
            Glide.with(view).load(url).into(view);
        }
    }

    public static void loadImageUrl(ImageView view, String url) {
        loadImage(view, url);
    }

    public static void setVisible(View view, boolean visible) {
        // GONE, not INVISIBLE, so a hidden view also gives up its space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setIconVisibility(ImageView view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setCardVisibility(CardView view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setLineVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }
}
