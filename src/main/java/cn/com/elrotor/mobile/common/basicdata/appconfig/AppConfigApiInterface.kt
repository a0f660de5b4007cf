/*
 * Returns the raw body so AppConfigInstance can parse one text twice: with Moshi and as a
 * JSONObject.
 */
package cn.com.elrotor.mobile.common.basicdata.appconfig

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The app config request; the body is read with Moshi (MoshiAppConfigBean).
 */
interface AppConfigApiInterface {
    @GET("api/app/config")
    fun getAppConfig(@Query("appid") appId: String): Observable<ResponseBody>
}
