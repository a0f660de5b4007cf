/*
 * Data for the city card, set and read through public fields.
 */
package com.evnedor.wxhn.newslist.home.views.city;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * The city card: the city's picture and title; a tap opens the city's column.
 */
public class CityViewModel extends BaseViewModel {
    public String title;
    public String imageUrl;
    public String adviceId;
    public String cityName;
    public boolean showBottomLine = true;

    /**
     * The divider shows unless showBottomLine is cleared; this getter exposes it under the
     * bean-style name.
     */
    public boolean isShowBottomLine() {
        return showBottomLine;
    }
}
