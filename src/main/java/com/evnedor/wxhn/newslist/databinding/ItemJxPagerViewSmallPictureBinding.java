/*
 * Binds a JingXuanSmallViewModel pager page. It keeps a list, a more view and a text view, and on
 * bind it writes only the model title into contentView.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.jingxuansmall.JingXuanSmallViewModel;

/** Binding for item_jx_pager_view_small_picture (normally generated): its views and what it shows of its JingXuanSmallViewModel. */
public class ItemJxPagerViewSmallPictureBinding extends ViewModelBinding<JingXuanSmallViewModel> {
    public final RecyclerView recyclerView;
    public final View moreView;
    public final TextView contentView;

    /**
     * All three views are found once here, and the fields are final.
     */
    public ItemJxPagerViewSmallPictureBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = view(R.id.recycler_view);
        moreView = view(R.id.more_view);
        contentView = view(R.id.content_view);
    }

    @Override
    protected void bind(@Nullable JingXuanSmallViewModel viewModel) {
        // A null model clears contentView; bind never touches the list or the more view.
        contentView.setText(viewModel != null ? viewModel.title : null);
    }
}
