/*
 * Fetches one page of xiangwen questions and passes the XW_list items unchanged to the observer on
 * the main thread through BaseObserver.
 */
package cn.com.elrotor.mobile.xhnsearch.model

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import io.reactivex.android.schedulers.AndroidSchedulers

/** The xiangwen (Q&A) search (type 1): page (from 0) of the questions whose title holds keyword, as XW_list, on the main thread. */
class XWSearchModel {
    fun search(page: Int, keyword: String, observer: MvvmNetworkObserver<Any?>) {
        // Page 0 from the caller goes out as page=1, because the service counts from 1.
        ApixhncloudApi.getService(SearchApiInterface::class.java).searchXiangwen(BaseApplication.sAppId, keyword, page + 1)
            .map<Any> { ArrayList<Any>(it.data?.data.orEmpty()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BaseObserver(null, observer))
    }
}
