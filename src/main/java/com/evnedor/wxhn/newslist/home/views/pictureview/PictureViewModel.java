package com.evnedor.wxhn.newslist.home.views.pictureview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * A row that is one picture.
 */
public class PictureViewModel extends BaseViewModel {
    public String imageUrl;
}
