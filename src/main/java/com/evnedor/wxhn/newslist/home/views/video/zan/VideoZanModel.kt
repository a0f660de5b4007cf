/*
 * Model that sends one like request. zan stores the id before calling refresh, because load reads
 * newsId. The reply is observed on the main thread, and BaseObserver hands it back to this model's
 * onSuccess or onFailure.
 */
package com.evnedor.wxhn.newslist.home.views.video.zan

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import com.evnedor.wxhn.newslist.home.api.QxrmtApiInterface
import io.reactivex.android.schedulers.AndroidSchedulers

/** Likes a news item on the news server; the listener hears the answer on the main thread. */
class VideoZanModel(listener: IBaseModelListener<BaseBean>) : MvvmBaseModel<BaseBean, BaseBean>(listener = listener) {
    /**
     * Holds only the latest id; a second zan before the first reply replaces it.
     */
    private var newsId = ""

    fun zan(newsId: String) {
        this.newsId = newsId
        refresh()
    }

    override suspend fun load() {
        ApixhncloudApi.getService(QxrmtApiInterface::class.java).zan(BaseApplication.sAppId, newsId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BaseObserver(this, this))
    }

    /**
     * A success passes the same bean as both arguments of notifyResultToListener.
     */
    override fun onSuccess(t: BaseBean, isFromCache: Boolean) = notifyResultToListener(t, t, isFromCache)

    /**
     * A failure passes only its message on to loadFail.
     */
    override fun onFailure(e: ResponseThrowable) = loadFail(e.message)
}
