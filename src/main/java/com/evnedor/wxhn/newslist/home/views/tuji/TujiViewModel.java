/*
 * Data for a gallery row.
 */
package com.evnedor.wxhn.newslist.home.views.tuji;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

import java.util.List;

/**
 * A gallery row: one big picture (isOne) or three, a label such as the picture count, and the
 * bottom line.
 */
public class TujiViewModel extends BaseViewModel {
    /**
     * transient, so the styled title is left out of serialized copies.
     */
    public transient SpannableStringBuilder title;
    public String image1;
    public String image2;
    public String image3;
    public boolean isOne;
    public String label;
    public String hits;
    /**
     * Null until set, with no empty default.
     */
    public List<String> tags;
    public boolean showBottomLine = true;
    public CommonBottomViewModel bottomViewModel;

    /**
     * The divider is on by default; this is the bean-style getter for showBottomLine.
     */
    public boolean isShowBottomLine() {
        return showBottomLine;
    }
}
