package cn.com.elrotor.mobile.base.customview;

import java.io.Serializable;

/**
 * What one row of a news list shows: each row kind extends it with its own fields. It travels in
 * Intent extras and as JSON, so it is Serializable and holds plain values.
 */
public class BaseViewModel implements Serializable {
    public BaseRouter router;
    public String newsId;
    public String classId;
    public String url;
    public String ypic;
    /** The JSON of the news item the row was made from. */
    public String newsListString;
    /** Shown in the read-history list, where titles are not marked as read. */
    public boolean isHistory;

    public BaseRouter getRouter() {
        return router;
    }

    public String getNewsListString() {
        return newsListString;
    }

    public boolean isHistory() {
        return isHistory;
    }
}
