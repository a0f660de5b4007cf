/*
 * Shows a news list with a banner through a WenZhengNewsListRecyclerViewAdapter. After each
 * network response it sets the adapter's display count to five and asks it to update, and a
 * refresh event from the bus reloads the model.
 */
package com.evnedor.wxhn.newslist.willremove.wenzheng;

import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.common.rxbusevent.XZZRefreshEvent;

import com.evnedor.wxhn.newslist.willremove.basenewslist.BaseNewsListRecyclerViewAdapter;
import com.evnedor.wxhn.newslist.willremove.newslistwithbanner.NewsListWithBannerFragment;

import java.util.ArrayList;

public class WenZhengNewsListFragment extends NewsListWithBannerFragment {

    @Override
    public void onNetworkResponded(ArrayList value, boolean isRefresh) {
        // The superclass handles the new data first, so the count and update apply to the list it
        // has just filled. The casts rely on createAdapter supplying this adapter type.
        super.onNetworkResponded(value, isRefresh);

        ((WenZhengNewsListRecyclerViewAdapter) adapter).setDisplayCount(5);
        ((WenZhengNewsListRecyclerViewAdapter) adapter).notifyItemsUpdated();
    }

    @Override
    public BaseNewsListRecyclerViewAdapter createAdapter() {
        return new WenZhengNewsListRecyclerViewAdapter(new ArrayList<>());
    }

    /**
     * 收到刷新事件时刷新列表
     */
    @Subscribe
    public void onRefreshEvent(final XZZRefreshEvent xzzRefreshEvent) {
        model.refresh();
    }
}
