/*
 * Holds a multi-picture horizontal topic item's inner list, title and title-with-more row, found
 * by id. The binding itself draws no part of the ZhuantiMultiplePictureHorizontalScrollViewModel.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.zhuanti.duotuhenghua.ZhuantiMultiplePictureHorizontalScrollViewModel;

/** Binding for item_zhuanti_pic_hor_view (normally generated): its views and what it shows of its ZhuantiMultiplePictureHorizontalScrollViewModel. */
public class ItemZhuantiPicHorViewBinding extends ViewModelBinding<ZhuantiMultiplePictureHorizontalScrollViewModel> {
    public final RecyclerView recyclerView;
    public final VocTextView title;
    public final View titleAndMore;

    /**
     * The order of the lookups does not matter, because each one is an independent findViewById on
     * the root.
     */
    public ItemZhuantiPicHorViewBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = view(R.id.recycler_view);
        title = view(R.id.title);
        titleAndMore = view(R.id.title_and_more);
    }
}
