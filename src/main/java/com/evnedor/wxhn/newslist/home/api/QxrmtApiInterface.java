/*
 * Declares Retrofit calls to the news service, each returning an RxJava Observable that sends its
 * request when subscribed. Every argument is a string sent as a query parameter, except favorite's
 * action, which fills the path. Retrofit rejects a null action, because a path value must not be
 * null.
 */
package com.evnedor.wxhn.newslist.home.api;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.beans.XhnFavBaseBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The news lists of the news cloud: a column's (by class or column id, videos only on request)
 * and an account's, a page at a time; subscribing to, liking and keeping (favourites) a news item.
 */
public interface QxrmtApiInterface {

    /**
     * The path is relative and resolves against the base URL of the Retrofit instance. A null
     * query argument is left out of the URL, so for example columnid can be omitted by passing
     * null.
     */
    @GET("api/news/list")
    Observable<NewsListBean> getNewsList(@Query("appid") String appId, @Query("classid") String classId,
                                         @Query("columnid") String columnId, @Query("video") String video,
                                         @Query("page") String page, @Query("size") String size);

    @GET("api/account/news")
    Observable<NewsListBean> getAccountNewsList(@Query("appid") String appId, @Query("page") String page,
                                                @Query("accountid") String accountId);

    /**
     * Subscribing and liking both go out as GET requests that carry only the app id and the news
     * id.
     */
    @GET("api/news/subscribe")
    Observable<BaseBean> subscribeNews(@Query("appid") String appId, @Query("newsid") String newsId);

    @GET("api/news/zan")
    Observable<BaseBean> zan(@Query("appid") String appId, @Query("newsid") String newsId);

    /** action: check, add or del the news item among the user's favourites. */
    @GET("api/news/favorite/{action}")
    Observable<XhnFavBaseBean> favorite(@Path("action") String action, @Query("appid") String appId, @Query("oauth_token") String token,
                                        @Query("newsid") String newsId, @Query("classid") String classId, @Query("url") String url);
}
