package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x, which no registry serves: the served 2.x layout
 * (io.github.scwang90:refresh-layout-kernel) under the 1.x name, so 1.x listeners receive it. Like
 * 1.x, it has a header and a footer before one is set (the classic ones).
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(context));
        boolean enableLoadMore = mEnableLoadMore; // a default footer leaves load-more as it was
        setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(context));
        mEnableLoadMore = enableLoadMore;
    }
}
