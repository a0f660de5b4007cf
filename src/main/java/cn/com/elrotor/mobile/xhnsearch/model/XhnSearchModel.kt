/*
 * Fetches one page of news results and turns the body's data.data into News_list rows through
 * News_list.parseNewsList. It then passes them to the observer on the main thread.
 */
package cn.com.elrotor.mobile.xhnsearch.model

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import io.reactivex.android.schedulers.AndroidSchedulers

/** The news search (types 0 and 3): page (from 0) of the news whose title holds keyword, as News_list, on the main thread. */
class XhnSearchModel {
    fun search(page: Int, keyword: String, observer: MvvmNetworkObserver<Any?>) {
        // Adds one because callers count pages from 0 and the service counts from 1, so page 2
        // goes out as page=3.
        ApixhncloudApi.getService(SearchApiInterface::class.java).searchNews(BaseApplication.sAppId, keyword, page + 1)
            .map<Any> { ArrayList<Any>(News_list.parseNewsList(it.data?.data)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BaseObserver(null, observer))
    }
}
