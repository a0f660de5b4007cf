/*
 * Binds a list of Witness entries to RecyclerView rows, each row being a DuanShiPinViewItemView
 * created in onCreateViewHolder and filled through IView.setData in onBindViewHolder. The adapter
 * keeps its own ArrayList copy of the caller's list and hands that copy to every item view it
 * creates, so a tapped item can pass the whole list on.
 */
package com.evnedor.wxhn.newslist.home.views.duanshipin;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.beans.Witness;

import java.util.ArrayList;
import java.util.List;

public class DuanShiPinRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Witness> witnesses;

    /**
     * The argument must be non-null because addAll reads it, and later changes to the caller's
     * list are not seen here since the entries were copied.
     */
    public DuanShiPinRecyclerViewAdapter(List<? extends Witness> witnesses) {
        this.witnesses = new ArrayList<>();
        this.witnesses.addAll(witnesses);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 0, so all holders come from the one onCreateViewHolder path.
        return 0;
    }

    @Override
    public int getItemCount() {
        if (witnesses == null)
            return 0;
        if (witnesses.size() > 0)
            return witnesses.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (witnesses != null && position < witnesses.size()) {
            ((IView) holder.itemView).setData(witnesses.get(position));
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DuanShiPinViewItemView view = new DuanShiPinViewItemView(parent.getContext());
        view.setLayoutParams(layoutParams);
        // The view gets this adapter's own list reference, not a copy, so its click handler
        // searches and forwards whatever this list holds when tapped.
        view.setWitnesses(witnesses);
        return new BaseViewHolder(view);
    }
}
