/*
 * Retrofit call: the token goes as the oauth_token query value, and each phoneParams entry is
 * added as its own query parameter.
 */
package cn.com.elrotor.mobile.common.api;

import java.util.Map;

import cn.com.elrotor.mobile.common.router.loginutil.UserInfoBean;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The account requests.
 */
public interface UserApiInterface {

    @GET("api/user/info")
    Observable<UserInfoBean> getUserInfo(@Query("oauth_token") String token, @QueryMap Map<String, String> phoneParams);
}
