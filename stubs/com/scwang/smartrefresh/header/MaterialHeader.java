package com.scwang.smartrefresh.header;

import android.content.Context;

/**
 * Stand-in for SmartRefreshLayout 1.x's material header: the served 2.x header under the 1.x name.
 */
public class MaterialHeader extends com.scwang.smart.refresh.header.MaterialHeader {

    /**
     * Only this constructor is given, while the library's header also takes an AttributeSet, so
     * layout XML cannot inflate this name.
     */
    public MaterialHeader(Context context) {
        super(context);
    }
}
