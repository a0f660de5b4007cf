/*
 * Two strings: the icon's address and the label text.
 */
package com.evnedor.wxhn.newslist.home.views.titlelableview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * A label row: an icon and a title.
 */
public class TitleLabelViewModel extends BaseViewModel {
    public String itemImgUrl;
    public String itemTitle;
}
