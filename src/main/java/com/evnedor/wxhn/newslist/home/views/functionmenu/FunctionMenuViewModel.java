/*
 * Carries the strip's entries as NewsMenu database rows.
 */
package com.evnedor.wxhn.newslist.home.views.functionmenu;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.db.tables.NewsMenu;

import java.util.ArrayList;
import java.util.List;

/** The function menu strip's entries. */
public class FunctionMenuViewModel extends BaseViewModel {
    /**
     * Never null at construction, so an empty strip is an empty list.
     */
    public List<NewsMenu> newsMenuList = new ArrayList<>();
}
