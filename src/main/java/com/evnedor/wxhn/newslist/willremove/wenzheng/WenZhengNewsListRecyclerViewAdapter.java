/*
 * Shows at most displayCount of the adapter's rows and keeps the rest in dataList. The default,
 * Integer.MAX_VALUE, shows all of them.
 */
package com.evnedor.wxhn.newslist.willremove.wenzheng;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import com.evnedor.wxhn.newslist.willremove.basenewslist.BaseNewsListRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * The wenzheng list's rows: at most displayCount of them show.
 */
public class WenZhengNewsListRecyclerViewAdapter extends BaseNewsListRecyclerViewAdapter {
    private int displayCount = Integer.MAX_VALUE;

    public WenZhengNewsListRecyclerViewAdapter(ArrayList<BaseViewModel> list) {
        super(list);
    }

    /**
     * Sends no notification; call notifyItemsUpdated afterwards so the list redraws with the new
     * count.
     */
    public void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }

    public void notifyItemsUpdated() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, with 12 rows and displayCount 5 the list shows 5; with 3 rows it shows 3.
        return Math.min(super.getItemCount(), displayCount);
    }
}
