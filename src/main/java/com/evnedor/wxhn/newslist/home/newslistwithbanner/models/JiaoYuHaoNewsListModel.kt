/*
 * Loads one page of an account's news list from the cloud API and hands it to the list listener as
 * view models. load subscribes an observer built from this model to the request for the current
 * pageNumber of accountId, sent with the application id. onSuccess converts the bean's nested data
 * into News_list rows and then into BaseViewModel items, reporting them with the raw bean and the
 * cache flag. onFailure passes the error message to loadFail.
 */
package com.evnedor.wxhn.newslist.home.newslistwithbanner.models

import android.annotation.SuppressLint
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

class JiaoYuHaoNewsListModel(
    listener: IBaseModelListener<List<BaseViewModel>>,
    val accountId: String
) : MvvmBaseModel<NewsListBean, List<BaseViewModel>>(
    true,
    null,
    null,
    listener = listener
) {

    override fun onSuccess(t: NewsListBean, isFromCache: Boolean) {
        notifyResultToListener(
            t,
            NewsListConverterUtil.convertNewsList(News_list.parseNewsList(t.data?.data)),
            isFromCache
        )
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

    @SuppressLint("CheckResult")
    override suspend fun load() {
        // pageNumber is kept by the base model and sent as a string, alongside the
        // application-wide id and this model's accountId.
        ApixhncloudApi.getService(QxrmtApiInterface::class.java)
            .getAccountNewsList(BaseApplication.sAppId, pageNumber.toString(), accountId)
            .subscribe(BaseObserver(this, this))
    }
}
