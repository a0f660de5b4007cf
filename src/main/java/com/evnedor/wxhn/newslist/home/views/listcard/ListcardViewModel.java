/*
 * Data for a list card; cardType is meant to hold one of the two constants below.
 */
package com.evnedor.wxhn.newslist.home.views.listcard;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/** A list card: the 24-hour hot list (cardType 28) or the cities' picks (32), three rows a page. */
public class ListcardViewModel extends BaseViewModel {
    public static final int HOT_24 = 28;
    public static final int CITY = 32;
    public int cardType;
    public String title;
    public String cityTitle;
    public String cityName;
    public String picUrl;
    /**
     * Holds row models of any kind rather than one type, and starts empty.
     */
    public List<BaseViewModel> newsList = new ArrayList<>();
}
