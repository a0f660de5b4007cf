/*
 * Topic row data: a picture address and a plain-string title.
 */
package com.evnedor.wxhn.newslist.home.views.huati;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/** A topic for discussion (话题). */
public class HuatiViewModel extends BaseViewModel {
    public String picUrl;
    public String title;
}
