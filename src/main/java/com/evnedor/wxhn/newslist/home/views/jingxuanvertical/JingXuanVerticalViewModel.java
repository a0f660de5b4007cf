/*
 * Data for the big-picture strip, whose items are the carousel's JingXuanItemViewModel.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuanvertical;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;

import java.util.ArrayList;
import java.util.List;

/** The big-picture strip of new items (频道上新大图). */
public class JingXuanVerticalViewModel extends BaseViewModel {
    public String title;
    /**
     * Empty at construction, never null unless replaced.
     */
    public List<JingXuanViewModel.JingXuanItemViewModel> items = new ArrayList<>();
}
