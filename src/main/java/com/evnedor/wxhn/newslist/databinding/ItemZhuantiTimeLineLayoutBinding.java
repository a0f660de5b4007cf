/*
 * Holds a topic timeline item's picture, title, inner list and title-with-more row. On each
 * binding pass it copies the ZhuantiTimeLineViewModel's title into the title view, and callers set
 * up the picture and the list.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.zhuanti.shijianzhou.ZhuantiTimeLineViewModel;

/** Binding for item_zhuanti_time_line_layout (normally generated): its views and what it shows of its ZhuantiTimeLineViewModel. */
public class ItemZhuantiTimeLineLayoutBinding extends ViewModelBinding<ZhuantiTimeLineViewModel> {
    public final ImageView image;
    public final VocTextView title;
    public final RecyclerView recyclerView;
    public final View titleAndMore;

    /**
     * The fields are looked up before any bind runs, since bind is reached only through
     * executeBindings after construction.
     */
    public ItemZhuantiTimeLineLayoutBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        image = view(R.id.image);
        title = view(R.id.title);
        recyclerView = view(R.id.recycler_view);
        titleAndMore = view(R.id.title_and_more);
    }

    @Override
    protected void bind(@Nullable ZhuantiTimeLineViewModel viewModel) {
        // With no model the title is cleared, so a reused item never keeps an earlier topic's
        // title.
        title.setText(viewModel != null ? viewModel.title : null);
    }
}
