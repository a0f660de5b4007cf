/*
 * Builds a router for a collection page and hands it to IntentUtil to open.
 */
package com.evnedor.wxhn.newslist.home.views.video;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.customview.NewsType;
import cn.com.elrotor.mobile.common.router.IntentUtil;

/** Opens a video collection (album) page. */
public class VideoColletionUtil {
    public static void openCollection(String id, String title, String url) {
        // A new router each call, so no field carries over from an earlier open.
        BaseRouter router = new BaseRouter();
        router.newsType = NewsType.VIDEO_COLLECTION;
        router.collection_id = id;
        router.collection_title = title;
        router.collection_url = url;
        // Passes the application rather than a caller's context, so callers need no Context of
        // their own.
        IntentUtil.openRouter(BaseApplication.INSTANCE, router);
    }
}
