/*
 * Collects a topic big-picture item's title, picture, inner RecyclerView and "more" view by id.
 * The ZhuantiBigPicViewModel can be stored, but bind is not overridden, so callers fill the views.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.zhuanti.zhuantidatu.ZhuantiBigPicViewModel;

/** Binding for item_zhuanti_bigpic_layout (normally generated): its views and what it shows of its ZhuantiBigPicViewModel. */
public class ItemZhuantiBigpicLayoutBinding extends ViewModelBinding<ZhuantiBigPicViewModel> {
    public final VocTextView titleView;
    public final ImageView picView;
    public final RecyclerView recyclerView;
    public final View moreView;

    /**
     * The inner list's adapter and layout manager are not set here. The binding only hands the
     * RecyclerView over.
     */
    public ItemZhuantiBigpicLayoutBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleView = view(R.id.title_view);
        picView = view(R.id.pic_view);
        recyclerView = view(R.id.recycler_view);
        moreView = view(R.id.more_view);
    }
}
