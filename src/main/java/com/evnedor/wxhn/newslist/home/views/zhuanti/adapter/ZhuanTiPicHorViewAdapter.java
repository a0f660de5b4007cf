/*
 * A RecyclerView adapter that shows a list of topic items, one horizontal picture sub-view per
 * item. Each holder's view is built with the collect flag of the first item in the list. Binding
 * passes the model at the given position to the holder.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.recyclerview.BaseRecyclerViewAdapter;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;

import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiSubPicHorView;
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel;

import java.util.ArrayList;
import java.util.List;

public class ZhuanTiPicHorViewAdapter extends BaseRecyclerViewAdapter {

    /**
     * A null list counts as empty, both in getItemCount and in onCreateViewHolder.
     */
    public List<ZhuantiTextViewModel> items;

    public ZhuanTiPicHorViewAdapter(List<ZhuantiTextViewModel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (items == null || items.size() <= 0) return 0;
        return items.size();
    }

    public void setItems(List<ZhuantiTextViewModel> items) {
        // On the first assignment the caller's list is kept as is; after that its items are copied
        // into a new ArrayList, so later changes to the caller's list are not seen.
        if (this.items == null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ZhuantiSubPicHorView zhuantiSubView;
        if (items != null && items.size() > 0) {
            // Only the first item's isShouCang is read, so all views created share that one flag
            // even if later items differ.
            boolean shouCang = items.get(0).isShouCang;
            zhuantiSubView = new ZhuantiSubPicHorView(parent.getContext(), shouCang);
            zhuantiSubView.setLayoutParams(layoutParams);
            return new BaseViewHolder(zhuantiSubView);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // position comes from getItemCount, so it is always inside items.
        holder.bind(items.get(position));
    }
}
