/*
 * Data for one topic item; its fields are public, and four of them also have getters.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * One item of a topic card: its title, column, picture and publish time (seconds), the row model
 * it was made from (a video gives its duration), and its place in a timeline.
 */
public class ZhuantiTextViewModel extends BaseViewModel {
    /**
     * transient, so a serialized copy has no title.
     */
    public transient SpannableStringBuilder title;
    public String class_name;
    public String picture_url;
    public long publish_time;
    public String tid;
    /**
     * Null until set; kept beside the flat fields rather than replacing them.
     */
    public BaseViewModel viewModel;
    public boolean isShouCang;
    public boolean isFirstModel;
    public boolean isLastModel;

    public String getClass_name() {
        return class_name;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public long getPublish_time() {
        return publish_time;
    }

    /**
     * ZhuanTiTextViewAdapter passes this value as the read-history id.
     */
    public String getTid() {
        return tid;
    }
}
