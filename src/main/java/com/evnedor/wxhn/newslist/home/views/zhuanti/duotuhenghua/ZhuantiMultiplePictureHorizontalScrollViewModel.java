package com.evnedor.wxhn.newslist.home.views.zhuanti.duotuhenghua;

import com.evnedor.wxhn.newslist.home.views.zhuanti.shijianzhou.ZhuantiTimeLineViewModel;

/** A topic whose items scroll sideways as picture cards (专题多图横滑): the timeline's fields. */
public class ZhuantiMultiplePictureHorizontalScrollViewModel extends ZhuantiTimeLineViewModel {
}
