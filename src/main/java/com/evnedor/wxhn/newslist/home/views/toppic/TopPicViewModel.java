/*
 * Holds one picture address for the row.
 */
package com.evnedor.wxhn.newslist.home.views.toppic;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/** A row that shows a picture. */
public class TopPicViewModel extends BaseViewModel {
    public String picUrl;
}
