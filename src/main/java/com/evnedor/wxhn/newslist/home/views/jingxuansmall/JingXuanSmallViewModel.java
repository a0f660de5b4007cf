/*
 * Data for the small-picture strip, reusing the carousel's item type.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuansmall;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;

import java.util.ArrayList;
import java.util.List;

/** The small-picture strip of new items (频道上新小图); autoScroll lets it scroll by itself. */
public class JingXuanSmallViewModel extends BaseViewModel {
    public String title;
    /**
     * false by default, so the strip does not scroll by itself unless this is set.
     */
    public boolean autoScroll;
    /**
     * Same item type as the carousel and the big-picture strip, so items can move between them
     * unchanged.
     */
    public List<JingXuanViewModel.JingXuanItemViewModel> items = new ArrayList<>();
}
