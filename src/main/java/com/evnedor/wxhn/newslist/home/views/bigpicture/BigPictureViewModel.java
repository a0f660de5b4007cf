/*
 * Plain data holder for a big-picture row, read field by field by its view.
 */
package com.evnedor.wxhn.newslist.home.views.bigpicture;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

/**
 * A news row with one big picture, and the live state of a live broadcast.
 */
public class BigPictureViewModel extends BaseViewModel {
    /**
     * transient leaves the styled title out of Java serialization, so a copy read back has a null
     * title.
     */
    public transient SpannableStringBuilder title;
    public String picUrl;
    public int liveState;
    public CommonBottomViewModel bottomViewModel;
}
