/*
 * Finds the title, column, picture, publish time and duration views of a horizontal topic item by
 * id. It has no expressions, so callers set every view, and a binding pass leaves them as they
 * are.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;

/** Binding for item_sub_zhuanti_pic_hor_view (normally generated): its views. */
public class ItemSubZhuantiPicHorViewBinding extends ViewModelBinding<Object> {
    public final VocTextView title;
    public final TextView className;
    public final ImageView image;
    public final TextView publishTime;
    public final View durationLayout;
    public final TextView duration;

    /**
     * The lookups run once, here. The final fields keep these references for the binding's life,
     * so a reused row needs no new search.
     */
    public ItemSubZhuantiPicHorViewBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        title = view(R.id.title);
        className = view(R.id.class_name);
        image = view(R.id.image);
        publishTime = view(R.id.publish_time);
        durationLayout = view(R.id.duration_layout);
        duration = view(R.id.duration);
    }
}
