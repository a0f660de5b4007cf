/*
 * Row data: a picture address and a styled title.
 */
package com.evnedor.wxhn.newslist.home.views.localleaderitemview;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/** A row with a picture and a title. */
public class LocalLeaderItemViewModel extends BaseViewModel {
    public String picUrl;
    /**
     * transient, so a serialized copy comes back without the title.
     */
    public transient SpannableStringBuilder title;
}
