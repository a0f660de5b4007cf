/*
 * Data for a row of up to three pictures with an optional tag and a bottom bar.
 */
package com.evnedor.wxhn.newslist.home.views.multiplepictures;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

import java.util.List;

/**
 * A news row with one, two or three pictures (layoutType is the count).
 */
public class MultiplePicturesViewModel extends BaseViewModel {
    /**
     * transient, so the styled title is left out of serialized copies.
     */
    public transient SpannableStringBuilder title;
    public String image0;
    public String image1;
    public String image2;
    public int layoutType;
    public String tagText;
    public String tagBgColor;
    /**
     * Null until set; unlike most list fields in these models there is no empty default.
     */
    public List<String> tagGradientColors;
    public CommonBottomViewModel bottomViewModel;
}
