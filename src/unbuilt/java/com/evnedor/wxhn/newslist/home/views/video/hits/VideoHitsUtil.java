/*
 * A static holder that keeps one hits model wired to a shared listener, and loadHits passes the
 * news, kb and column ids to that model's requestHits.
 */
package com.evnedor.wxhn.newslist.home.views.video.hits;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.mvvm.model.PagingResult;

public class VideoHitsUtil {
    public static IBaseModelListener<BaseBean> hitsListener = new IBaseModelListener<BaseBean>() {
        @Override
        public void onLoadFinish(MvvmBaseModel model, BaseBean data, PagingResult... pagingResults) {
        }

        @Override
        public void onLoadFail(MvvmBaseModel model, BaseBean error, PagingResult... pagingResults) {
            if (error != null) {
                error.toString();
            }
        }
    };
    /**
     * This is declared after hitsListener, so static initialization in textual order hands the
     * model an already-built listener.
     */
    public static VideoHitsModel hitsModel = new VideoHitsModel(hitsListener);

    public static void loadHits(String newsId, String kbid, String columnid) {
        hitsModel.requestHits(newsId, kbid, columnid);
    }
}
