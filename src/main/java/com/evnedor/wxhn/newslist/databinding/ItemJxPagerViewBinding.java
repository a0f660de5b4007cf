/*
 * Keeps the title, image and duration views of item_jx_pager_view, with no model type and no bind,
 * so all content comes from code that holds the binding.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;

/** Binding for item_jx_pager_view (normally generated): its views. */
public class ItemJxPagerViewBinding extends ViewModelBinding<Object> {
    public final VocTextView tvTitle;
    public final ImageView ivImage;
    public final View durationLayout;
    public final TextView tvDuration;

    public ItemJxPagerViewBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Each field is looked up once by its id and cannot be reassigned.
        super(bindingComponent, root);
        tvTitle = view(R.id.tv_title);
        ivImage = view(R.id.iv_image);
        durationLayout = view(R.id.duration_layout);
        tvDuration = view(R.id.tv_duration);
    }
}
