/*
 * Data-only model with public fields. data, pointsUrl and newsPopInfo are null and isPoints is 0
 * until set, so data needs a null check before use.
 */
package cn.com.elrotor.mobile.common.appinfo;

/**
 * The app info answer: whether the points feature is on, and its page.
 */
public class AppInfoBean {
    public DataBean data;

    public static class DataBean {
        /** 1: the points feature is on. */
        public int isPoints;
        public String pointsUrl;
        /** The bubble over the home page's pages: its text and the link it opens. */
        public NewsPopInfo newsPopInfo;
    }

    public static class NewsPopInfo {
        public String title;
        public String url;
    }
}
