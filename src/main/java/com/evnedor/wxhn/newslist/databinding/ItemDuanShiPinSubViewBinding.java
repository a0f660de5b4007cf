/*
 * Binds a short-video sub item. It keeps the blurred image, title and duration views, and on bind
 * it writes only the Witness title.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.elrotor.mobile.common.beans.Witness;

import com.evnedor.wxhn.newslist.R;

/** Binding for item_duan_shi_pin_sub_view (normally generated): its views and what it shows of its Witness. */
public class ItemDuanShiPinSubViewBinding extends ViewModelBinding<Witness> {
    public final ImageView blurImage;
    public final TextView videoTitle;
    public final TextView duration;

    public ItemDuanShiPinSubViewBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        blurImage = view(R.id.blur_image);
        videoTitle = view(R.id.video_title);
        duration = view(R.id.duration);
    }

    @Override
    protected void bind(@Nullable Witness viewModel) {
        // A null Witness clears the title; the image and duration views are never touched here.
        videoTitle.setText(viewModel != null ? viewModel.title : null);
    }

    /**
     * Same as setViewModel, under a name typed for Witness.
     */
    public void setWitness(@Nullable Witness witness) {
        setViewModel(witness);
    }
}
