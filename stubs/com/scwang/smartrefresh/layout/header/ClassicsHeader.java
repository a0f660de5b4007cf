package com.scwang.smartrefresh.layout.header;

import android.content.Context;

/**
 * Stand-in for SmartRefreshLayout 1.x's classic header: the served 2.x header under the 1.x name.
 */
public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {

    /**
     * Only this constructor is given, while the library's header also takes an AttributeSet, so
     * layout XML cannot inflate this name.
     */
    public ClassicsHeader(Context context) {
        super(context);
    }
}
