package com.evnedor.wxhn.newslist.home.views.zhuanti.dantuhenghua;

import com.evnedor.wxhn.newslist.home.views.zhuanti.shijianzhou.ZhuantiTimeLineViewModel;

/** A topic whose items scroll sideways one picture each (专题单图横滑): the timeline's fields. */
public class ZhuantiSinglePictureHorizontalScrollViewModel extends ZhuantiTimeLineViewModel {
}
