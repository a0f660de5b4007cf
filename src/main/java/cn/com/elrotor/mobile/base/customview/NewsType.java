/*
 * The constants carry no data. A serialized BaseRouter stores its newsType by constant name, so
 * renaming a constant changes that form.
 */
package cn.com.elrotor.mobile.base.customview;

/**
 * The kind of page a news item opens (IntentUtil picks the route by it).
 */
public enum NewsType {
    NORMAL_NEWS,
    TUJI,
    ZHUANTI,
    ZHUANTI_QUICK,
    LIST_VIDEO,
    SHORT_VIDEO,
    DETAIL_VIDEO,
    VIDEO_COLLECTION
}
