/*
 * Binds a DuanShiPinViewModel block. It keeps the title, detail, pull layout, list and right view,
 * and on bind it writes only the model's title.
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
import com.evnedor.wxhn.newslist.home.views.duanshipin.DuanShiPinViewModel;

/** Binding for item_duan_shi_pin_view (normally generated): its views and what it shows of its DuanShiPinViewModel. */
public class ItemDuanShiPinViewBinding extends ViewModelBinding<DuanShiPinViewModel> {
    public final TextView title;
    public final View detail;
    public final PullLayout pullLayout;
    public final RecyclerView recyclerView;
    public final LeftAndRightView rightView;

    public ItemDuanShiPinViewBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Each field is filled once from its layout id and stays final.
        super(bindingComponent, root);
        title = view(R.id.title);
        detail = view(R.id.detail);
        pullLayout = view(R.id.pull_layout);
        recyclerView = view(R.id.recycler_view);
        rightView = view(R.id.right_view);
    }

    @Override
    protected void bind(@Nullable DuanShiPinViewModel viewModel) {
        // A null model clears the title so a reused row shows none; the list, pull layout, detail
        // and right views are never touched here.
        title.setText(viewModel != null ? viewModel.title : null);
    }
}
