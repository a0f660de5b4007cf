/*
 * Binds a JingXuanVerticalViewModel pager page. It keeps a cover text view, a detail view, a pull
 * layout, a list and a right view, and bind writes only the model title into coverView.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.common.views.LeftAndRightView;
import cn.com.elrotor.mobile.common.views.PullLayout;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.jingxuanvertical.JingXuanVerticalViewModel;

/** Binding for item_jx_pager_view_vertical_picture (normally generated): its views and what it shows of its JingXuanVerticalViewModel. */
public class ItemJxPagerViewVerticalPictureBinding extends ViewModelBinding<JingXuanVerticalViewModel> {
    public final TextView coverView;
    public final View detailView;
    public final PullLayout pullLayout;
    public final RecyclerView recyclerView;
    public final LeftAndRightView rightView;

    /**
     * All five views are found once from their layout ids, and the fields are final.
     */
    public ItemJxPagerViewVerticalPictureBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        coverView = view(R.id.cover_view);
        detailView = view(R.id.detail_view);
        pullLayout = view(R.id.pull_layout);
        recyclerView = view(R.id.recycler_view);
        rightView = view(R.id.right_view);
    }

    @Override
    protected void bind(@Nullable JingXuanVerticalViewModel viewModel) {
        // The title goes to coverView, since there is no field named title. A null model clears
        // it, and bind never touches the other four views.
        coverView.setText(viewModel != null ? viewModel.title : null);
    }
}
