/*
 * Holds a single-picture horizontal topic item's inner list, title and title row, found by id.
 * Setting the ZhuantiSinglePictureHorizontalScrollViewModel only schedules an empty binding pass.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.zhuanti.dantuhenghua.ZhuantiSinglePictureHorizontalScrollViewModel;

/** Binding for item_zhuanti_single_hor_view (normally generated): its views and what it shows of its ZhuantiSinglePictureHorizontalScrollViewModel. */
public class ItemZhuantiSingleHorViewBinding extends ViewModelBinding<ZhuantiSinglePictureHorizontalScrollViewModel> {
    public final RecyclerView recyclerView;
    public final VocTextView title;
    public final View titleLayout;

    /**
     * A null from findViewById is kept as it is. Nothing here checks that the layout has these
     * ids.
     */
    public ItemZhuantiSingleHorViewBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = view(R.id.recycler_view);
        title = view(R.id.title);
        titleLayout = view(R.id.title_layout);
    }
}
