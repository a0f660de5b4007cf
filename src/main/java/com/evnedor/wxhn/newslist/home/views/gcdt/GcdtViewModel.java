/*
 * Holds the address of the one picture this row loads.
 */
package com.evnedor.wxhn.newslist.home.views.gcdt;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/** A row that shows a picture. */
public class GcdtViewModel extends BaseViewModel {
    public String picUrl;
}
