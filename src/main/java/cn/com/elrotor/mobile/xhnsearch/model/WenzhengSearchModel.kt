/*
 * Fetches one page of government results and passes them to the observer on the main thread as
 * ZWItemViewModel items, each built from an item's ID and Title.
 */
package cn.com.elrotor.mobile.xhnsearch.model

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.xhnsearch.search.zhengwuitemview.ZWItemViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

/** The government search (type 2): page (from 0) of the wenzheng items whose title holds keyword, as ZWItemViewModel, on the main thread. */
class WenzhengSearchModel {
    fun search(page: Int, keyword: String, observer: MvvmNetworkObserver<Any?>) {
        // Callers count pages from 0 and the service counts from 1, so page 0 goes out as page=1.
        ApixhncloudApi.getService(SearchApiInterface::class.java).searchZhengwu(BaseApplication.sAppId, keyword, page + 1)
            .map<Any> { bean -> ArrayList<Any>(bean.data?.data.orEmpty().map { ZWItemViewModel(it.ID, it.Title) }) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BaseObserver(null, observer))
    }
}
