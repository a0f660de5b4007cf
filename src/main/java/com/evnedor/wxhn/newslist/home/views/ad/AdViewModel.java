/*
 * Carries one field, the address of the picture to load.
 */
package com.evnedor.wxhn.newslist.home.views.ad;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/** A row that shows a picture. */
public class AdViewModel extends BaseViewModel {
    public String picUrl;
}
