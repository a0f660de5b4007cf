/*
 * Data for a row with no picture.
 */
package com.evnedor.wxhn.newslist.home.views.nopicturenews;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

import java.util.List;

/**
 * A news row without a picture: the title, an optional coloured tag and the bottom line.
 */
public class NoPictureViewModel extends BaseViewModel {
    /**
     * transient, so the styled title is left out of serialized copies.
     */
    public transient SpannableStringBuilder titleStringBuilder;
    public String tagText;
    public String tagColorStart;
    /**
     * The tag colour is one start string plus a list of end strings; the list is null until set.
     */
    public List<String> tagColorEndList;
    public CommonBottomViewModel bottomViewModel;
    public boolean showPicLeft;
    /**
     * Unlike the public fields, zhuanti_id is private and read or written only through the getter
     * and setter below.
     */
    private String zhuanti_id;

    public String getZhuanti_id() {
        return zhuanti_id;
    }

    public void setZhuanti_id(String zhuanti_id) {
        this.zhuanti_id = zhuanti_id;
    }
}
