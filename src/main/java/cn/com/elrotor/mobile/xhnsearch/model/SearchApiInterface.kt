/*
 * Retrofit declarations of three keyword searches, each a GET that sends the app id, keyword and
 * page as query parameters and hands the parsed body to an RxJava Observable. The three search
 * models in this package get the interface from ApixhncloudApi.getService and call one method
 * each. XWSearchBean holds the xiangwen list two levels down, at data.data.
 */
package cn.com.elrotor.mobile.xhnsearch.model

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.beans.xiangwen.XW_list
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The searches of the news cloud: a page (from 1, ten items) of the news, the xiangwen questions
 * or the government (wenzheng) items whose title holds the keyword.
 */
interface SearchApiInterface {
    @GET("api/search/news")
    fun searchNews(@Query("appid") appId: String, @Query("keyword") keyword: String, @Query("page") page: Int): Observable<NewsListBean>

    @GET("api/search/xiangwen")
    fun searchXiangwen(@Query("appid") appId: String, @Query("keyword") keyword: String, @Query("page") page: Int): Observable<XWSearchBean>

    @GET("api/search/zhengwu")
    fun searchZhengwu(@Query("appid") appId: String, @Query("keyword") keyword: String, @Query("page") page: Int): Observable<NewsListBean>
}

/** A page of the xiangwen search. */
class XWSearchBean : BaseBean() {
    var data: Data? = null

    class Data {
        var data: List<XW_list>? = null
    }
}
