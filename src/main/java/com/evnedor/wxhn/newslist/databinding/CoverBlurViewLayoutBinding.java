/*
 * Holds the cover_image view and binds no data. It has no bind of its own, so whatever the image
 * shows is set by code that holds the binding.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnedor.wxhn.newslist.R;

/** Binding for cover_blur_view_layout (normally generated): its views. */
public class CoverBlurViewLayoutBinding extends ViewModelBinding<Object> {
    public final ImageView coverImage;

    public CoverBlurViewLayoutBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        coverImage = view(R.id.cover_image);
    }
}
