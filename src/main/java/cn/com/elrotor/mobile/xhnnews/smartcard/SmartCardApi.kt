/*
 * Declares two Retrofit suspend calls on the smart card server: SmartCardPageViewModel calls
 * getPages, and SmartCardListViewModel calls getList. A null id is left out of the query.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.common.beans.NewsListBean
import retrofit2.http.GET
import retrofit2.http.Query

/** The smart card server: the pages of the smart card tab, and the news a page lists. */
interface SmartCardApi {
    @GET("api/smartcard/pages")
    suspend fun getPages(): SmartCardPagesBean

    /** [type]: a SmartCardClassifyType name; [id]: the card list of a DEFAULT page. */
    @GET("api/smartcard/list")
    suspend fun getList(@Query("type") type: String, @Query("id") id: String?): NewsListBean
}

class SmartCardPagesBean : BaseBean() {
    /**
     * May be null, which SmartCardPageViewModel treats as no pages. Each Page.type is passed to
     * valueOf.
     */
    var data: List<Page>? = null

    /** [type]: a SmartCardClassifyType name; [id] and [extra] for a DEFAULT page's list and header. */
    class Page(val type: String, val title: String, val id: String?, val extra: String?)
}
