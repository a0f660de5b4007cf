/*
 * Data for a hot-article row, with the article's own fields nested in NewsData.
 */
package com.evnedor.wxhn.newslist.home.views.rewen;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/** A hot article (热文): its news (type 1 shows the tag) and the row that opens it. */
public class ReWenViewModel extends BaseViewModel {
    /**
     * Built with the row, so newsData is never null unless replaced.
     */
    public NewsData newsData = new NewsData();
    public boolean hideBottom;
    /**
     * Kept apart from newsData and null until set.
     */
    public BaseViewModel itemViewModel;

    public static class NewsData {
        public int type;
        /** Seconds since the epoch. */
        public long pushtime;
        public String picUrl;
        /**
         * transient, so a serialized copy has no title.
         */
        public transient SpannableStringBuilder title;
        public String desc;
        public String className;
    }
}
