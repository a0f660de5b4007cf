package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x's refresh listener: a 2.x listener that hands the 1.x
 * layout to the 1.x callback.
 */
public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);

    @Override
    default void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // The cast holds only for a layout built as the 1.x-named SmartRefreshLayout, which
        // implements this interface; in 1.x every layout already arrives as this type.
        onRefresh((RefreshLayout) refreshLayout);
    }
}
