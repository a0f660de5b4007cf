/*
 * A RecyclerView adapter that draws topic items as a vertical timeline of text rows. Before each
 * bind it marks whether the row is the list's final one, so the view can draw the end of the line
 * differently. Rows take the parent's full width, and every view gets the collect flag of the
 * first item.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;

import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel;
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTimeLineTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike its sibling adapters it extends RecyclerView.Adapter directly, typed to BaseViewHolder.
 */
public class ZhuanTiTimeLineTextViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public List<ZhuantiTextViewModel> items;

    public ZhuanTiTimeLineTextViewAdapter(List<ZhuantiTextViewModel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (items == null || items.size() <= 0) return 0;
        return items.size();
    }

    public void setItems(List<ZhuantiTextViewModel> items) {
        // Only the first call stores the caller's list; later calls copy it, so later outside
        // changes go unseen.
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
        // Width is MATCH_PARENT, so each timeline row spans the list rather than wrapping its
        // content.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ZhuantiTimeLineTextView zhuantiSubView;
        if (items != null && items.size() > 0) {
            // isShouCang is read from item 0 only, so every row view uses that collect mode.
            boolean shouCang = items.get(0).isShouCang;
            zhuantiSubView = new ZhuantiTimeLineTextView(parent.getContext(), shouCang);
            zhuantiSubView.setLayoutParams(layoutParams);
            return new BaseViewHolder(zhuantiSubView);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The flag is set when the final position binds and cleared for any other, so with 3 items
        // then 5 items, item 2 loses it when it binds again.
        if (position == items.size() - 1) {
            items.get(position).isLastModel = true;
        } else {
            items.get(position).isLastModel = false;
        }
        // The flag is written onto the model before bind, so the view reads the updated value.
        holder.bind(items.get(position));
    }
}
