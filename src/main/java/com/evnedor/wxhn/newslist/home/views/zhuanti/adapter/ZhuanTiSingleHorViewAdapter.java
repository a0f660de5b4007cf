/*
 * A RecyclerView adapter for topic items that uses one horizontal single-item sub-view per entry.
 * It follows the same pattern as the picture adapter: the list may start null, setItems replaces
 * it and refreshes everything, and holders take the collect flag from the list's first item.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.recyclerview.BaseRecyclerViewAdapter;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;

import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiSubSingleHorView;
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel;

import java.util.ArrayList;
import java.util.List;

public class ZhuanTiSingleHorViewAdapter extends BaseRecyclerViewAdapter {

    /**
     * A null list or an empty one reports zero rows.
     */
    public List<ZhuantiTextViewModel> items;

    public ZhuanTiSingleHorViewAdapter(List<ZhuantiTextViewModel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (items == null || items.size() <= 0) return 0;
        return items.size();
    }

    public void setItems(List<ZhuantiTextViewModel> items) {
        // When items is null the given list is stored by reference; otherwise it is copied, so the
        // adapter then holds a list of its own.
        if (this.items == null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
            this.items.addAll(items);
        }
        // A full refresh rebinds every visible row, not just the changed ones.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ZhuantiSubSingleHorView zhuantiSubView;
        if (items != null && items.size() > 0) {
            // The flag comes from element 0 and is fixed into each created view, so one list
            // shares one collect mode.
            boolean shouCang = items.get(0).isShouCang;
            zhuantiSubView = new ZhuantiSubSingleHorView(parent.getContext(), shouCang);
            zhuantiSubView.setLayoutParams(layoutParams);
            return new BaseViewHolder(zhuantiSubView);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }
}
