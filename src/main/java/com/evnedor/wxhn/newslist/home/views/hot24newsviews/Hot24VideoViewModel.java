/*
 * Wraps a VideoViewModel, so the 24-hour row reuses the video row's data.
 */
package com.evnedor.wxhn.newslist.home.views.hot24newsviews;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

/** A 24-hour hot video row. */
public class Hot24VideoViewModel extends BaseViewModel {
    /**
     * Null until set; nothing is built by default.
     */
    public VideoViewModel videoViewModel;
}
