/*
 * Feeds JingxuanSmallViewItemView cells to a RecyclerView from the adapter's own copy of the item
 * list. Each position is bound by passing its item to the cell through IView.setData. All cells
 * share view type 0 and are created in code with wrap-content size.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuansmall;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;

import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;

import java.util.ArrayList;
import java.util.List;

public class JingxuanSmallViewRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * items is public. If it is set to null, getItemCount returns 0 and binding is skipped.
     */
    public List<JingXuanViewModel.JingXuanItemViewModel> items = new ArrayList<>();

    public JingxuanSmallViewRecyclerViewAdapter(List<JingXuanViewModel.JingXuanItemViewModel> items) {
        // Copies the elements, so later changes to the caller's list do not reach the adapter. A
        // null argument throws NullPointerException.
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        // Gives items.size() for a non-null list, and 0 for null or empty.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position past the end of items is skipped instead of throwing.
        if (items != null && position < items.size()) {
            ((IView) holder.itemView).setData(items.get(position));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both sides wrap content, so each cell sizes itself to its own layout.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        JingxuanSmallViewItemView view = new JingxuanSmallViewItemView(parent.getContext());
        view.setLayoutParams(layoutParams);

        return new BaseViewHolder(view);

    }

}
