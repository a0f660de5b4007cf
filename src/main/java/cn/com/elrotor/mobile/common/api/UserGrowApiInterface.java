/*
 * Retrofit calls under usergrow whose Observables each emit one decoded answer. Every call adds
 * the phoneParams entries as query parameters, and getAppInfo also sends api_version.
 */
package cn.com.elrotor.mobile.common.api;

import java.util.Map;

import cn.com.elrotor.mobile.common.appinfo.AppInfoBean;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The user-growth requests: app info, the points settings, the user's points and today's sign-in.
 */
public interface UserGrowApiInterface {

    @GET("usergrow/appinfo")
    Observable<AppInfoBean> getAppInfo(@Query("api_version") String version, @QueryMap Map<String, String> phoneParams);

    /**
     * These three calls answer as untyped maps, which UserGrowInfo keeps whole as its data.
     */
    @GET("usergrow/points_config")
    Observable<Map<String, Object>> getPointsConfig(@QueryMap Map<String, String> phoneParams);

    @GET("usergrow/user_points")
    Observable<Map<String, Object>> getUserPoints(@QueryMap Map<String, String> phoneParams);

    @GET("usergrow/today_sign")
    Observable<Map<String, Object>> getTodaySign(@QueryMap Map<String, String> phoneParams);
}
