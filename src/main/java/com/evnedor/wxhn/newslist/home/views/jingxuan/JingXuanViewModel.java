/*
 * Carousel data kept behind getters and setters, with a nested item type that the small and
 * big-picture strips share.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuan;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The picks carousel (精选): its title, its items, and where its header leads (url, album or router).
 * Type 0 shows the title's "more" arrow.
 */
public class JingXuanViewModel extends BaseViewModel {
    /**
     * Starts empty rather than null, so a view can show or append to it before setTitle is called.
     */
    private SpannableStringBuilder title = new SpannableStringBuilder();
    /**
     * Defaults to 0, which is the arrow-showing type, until setType changes it.
     */
    private int type;
    private List<JingXuanItemViewModel> dataList = new ArrayList<>();

    public SpannableStringBuilder getTitle() {
        return title;
    }

    public void setTitle(SpannableStringBuilder title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * url is inherited from BaseViewModel; this class only exposes it and has no setter for it.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Returns the held list itself, so changes made through it change the carousel.
     */
    public List<JingXuanItemViewModel> getDataList() {
        return dataList;
    }

    /** One pick: its title and picture, and the row model it was made from (a video gives its duration). */
    public static class JingXuanItemViewModel extends BaseViewModel {
        public CharSequence title;
        public String imageUrl;
        public BaseViewModel viewModel;
    }
}
