/*
 * Data for a plain news row.
 */
package com.evnedor.wxhn.newslist.home.views.newsnormal;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/** A plain news row: picture, title, summary, and a video's duration text when it has one. */
public class NewsNormalViewModel extends BaseViewModel {
    public String picUrl;
    /**
     * transient, so a serialized copy has no title.
     */
    public transient SpannableStringBuilder title;
    public String desc;
    /**
     * Held as text rather than a number, so the view shows it as given.
     */
    public String videoDuration;
}
