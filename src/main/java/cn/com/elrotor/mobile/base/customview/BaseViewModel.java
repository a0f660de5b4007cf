/*
 * Base model for news list rows: public fields that views read, plus a Compose state for the
 * hosting page's lifecycle. Only router, newsListString and isHistory have getters; the rest are
 * read as fields. composableStatus is transient, so serialization skips it, and a deserialized
 * copy has it null because field initializers do not run then.
 */
package cn.com.elrotor.mobile.base.customview;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus;

import java.io.Serializable;

/**
 * What one row of a news list shows: each row kind extends it with its own fields. It travels in
 * Intent extras and as JSON, so it is Serializable and holds plain values.
 */
public class BaseViewModel implements Serializable {
    /**
     * Null until something assigns it.
     */
    public BaseRouter router;
    public String newsId;
    public String classId;
    public String url;
    public String ypic;
    /** The JSON of the news item the row was made from. */
    public String newsListString;
    /** Shown in the read-history list, where titles are not marked as read. */
    public boolean isHistory;
    /** The album (video collection) the row opens, when it has one. */
    public String collection_id;
    public String collection_title;
    public String collection_url;
    /** Where the page that shows the row's card stands; the list's Compose rows set it. */
    public transient MutableState<ComposableStatus> composableStatus =
            SnapshotStateKt.mutableStateOf(ComposableStatus.ON_RESUMED, SnapshotStateKt.structuralEqualityPolicy());

    /** The like count to show for a news item: the server's count, "0" when it sent none. */
    public static String getZanCount(String newsId, String support) {
        // Null and empty both give "0": null gives "0", "" gives "0", and "12" gives "12". Any
        // other text, digits or not, comes back unchanged.
        return support == null || support.isEmpty() ? "0" : support;
    }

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
