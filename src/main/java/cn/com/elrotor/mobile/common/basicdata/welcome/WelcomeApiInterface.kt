/*
 * Returns the raw body: WelcomeInstance reads tall with org.json and hands the data array to
 * GsonUtils as text.
 */
package cn.com.elrotor.mobile.common.basicdata.welcome

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

/** The welcome ads request: {statecode, tall (1: ads for the tall layout), data: [Welcome_ad]}. */
interface WelcomeApiInterface {
    @GET("api/app/welcome")
    fun getWelcomeAds(@Query("appid") appId: String): Observable<ResponseBody>
}
