/*
 * Declares the Retrofit call for an app's news columns as an RxJava Observable of DingyueListBean,
 * whose data holds the columns or stays null. Retrofit leaves out the appid query when appId is
 * null.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The news columns the news cloud lists for an app, in their default order. */
interface DingyueApiInterface {
    @GET("api/column/list")
    fun getColumns(@Query("appid") appId: String?): Observable<DingyueListBean>
}

class DingyueListBean : BaseBean() {
    var data: ArrayList<Dingyue_list_xhn>? = null
}
