/*
 * Retrofit GET to api/app/update with the phone parameters as the query string; the Observable
 * emits one parsed UpdateInfoBean.
 */
package cn.com.elrotor.mobile.common.spi.appupdate;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The newest-version request.
 */
public interface UpdateApiInterface {

    @GET("api/app/update")
    Observable<UpdateInfoBean> getLatest(@QueryMap Map<String, String> phoneParams);
}
