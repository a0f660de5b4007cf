/*
 * Loads one page of a column's news and hands it to the listener as row view models. load sends a
 * request to the network service for the page pageNumber of the column classId. onSuccess turns
 * the answer's inner item list into rows with NewsListConverterUtil and passes the raw answer, the
 * rows and the cache flag on. onFailure passes on only the error message.
 */
package com.evnedor.wxhn.newslist.home.newslistwithbanner.models

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import com.evnedor.wxhn.newslist.home.api.QxrmtApiInterface
import com.evnedor.wxhn.newslist.home.utils.NewsListConverterUtil

/**
 * A column's news list, [PAGE_SIZE] items a page, as row view models.
 */
class NewsListModel(
    listener: IBaseModelListener<List<BaseViewModel>>,
    private val classId: String?
) : MvvmBaseModel<NewsListBean, List<BaseViewModel>>(true, null, null, listener = listener) {

    override fun onSuccess(t: NewsListBean, isFromCache: Boolean) {
        notifyResultToListener(t, NewsListConverterUtil.convertNewsList(News_list.parseNewsList(t.data?.data)), isFromCache)
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

    /**
     * The page number and size are sent as strings, so page 2 asks for "2" and "10". The two nulls
     * fill the service's third and fourth arguments.
     */
    override suspend fun load() {
        ApixhncloudApi.getService(QxrmtApiInterface::class.java)
            .getNewsList(BaseApplication.sAppId, classId, null, null, pageNumber.toString(), PAGE_SIZE.toString())
            .subscribe(BaseObserver(this, this))
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
