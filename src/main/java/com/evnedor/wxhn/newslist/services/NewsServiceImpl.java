/*
 * Serves the home list page, opens news details, and requests news lists and favourites through
 * the QxrmtApiInterface service, always passing BaseApplication.sAppId. The three list requests
 * send the same getNewsList call and differ only in which of cOrderId or mlcId is set, and in the
 * fourth argument. List answers go through request(), which saves each answer as JSON in the
 * "news_service_cache" preferences under the cache key set at request time, then passes it to the
 * caller's observer. The home fragment is made by initHomepage and held statically, so getFragment
 * returns null before that call.
 */
package com.evnedor.wxhn.newslist.services;

import android.content.Context;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.customview.NewsType;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import com.evnedor.wxhn.newslist.home.api.QxrmtApiInterface;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The news service: the home list page, opening a news item, and the news lists of the news
 * cloud (a column's by class id or column id, its videos), each answer kept under the cache key
 * when one is set; the user's favourites on the news server. Found through VocServiceLoader.
 */
public class NewsServiceImpl implements INewsService {
    /**
     * The preferences file that request() writes and clearCache() empties.
     */
    private static final String CACHE = "news_service_cache";
    private static Fragment homeFragment;
    /**
     * The key is static, so it is shared by every caller. Set it before a request; changing it
     * later does not affect a request already made.
     */
    private static String cacheKey;

    @Override
    public void init(Context context) {
    }

    @Override
    public void initHomepage(Context context) {
        // Each call makes a new home fragment through the list service and replaces the one held
        // before.
        homeFragment = VocServiceLoader.load(INewsListFragmentService.class).createHomeFragment(true);
    }

    @Override
    public Fragment getFragment() {
        return homeFragment;
    }

    @Override
    public void openNewsDetail(Context context, String newsId) {
        BaseRouter router = new BaseRouter();
        router.newsType = NewsType.NORMAL_NEWS;
        router.newsId = newsId;
        IntentUtil.openRouter(context, router);
    }

    @Override
    public void requestNews(String cOrderId, String page, String size, MvvmNetworkObserver<BaseBean> observer) {
        request(api().getNewsList(BaseApplication.sAppId, cOrderId, null, null, page, size), observer);
    }

    @Override
    public void requestColumnData(String mlcId, String page, String size, MvvmNetworkObserver<BaseBean> observer) {
        request(api().getNewsList(BaseApplication.sAppId, null, mlcId, null, page, size), observer);
    }

    @Override
    public void requestVideos(String cOrderId, String page, String size, MvvmNetworkObserver<BaseBean> observer) {
        // Same call as requestNews, with the fourth argument set to "1".
        request(api().getNewsList(BaseApplication.sAppId, cOrderId, null, "1", page, size), observer);
    }

    @Override
    public void subscribeNews(String newsId, Observer<BaseBean> observer) {
        // The result is not cached and not switched to the main thread; the observer gets it on
        // whatever thread the API observable uses.
        api().subscribeNews(BaseApplication.sAppId, newsId).subscribe(observer);
    }

    @Override
    public void setCacheKey(String cacheKey) {
        NewsServiceImpl.cacheKey = cacheKey;
    }

    @Override
    public void checkFavorite(String newsId, String classId, String url, MvvmNetworkObserver<BaseBean> observer) {
        favorite("check", newsId, classId, url, observer);
    }

    @Override
    public void addFavorite(String newsId, String classId, String url, MvvmNetworkObserver<BaseBean> observer) {
        favorite("add", newsId, classId, url, observer);
    }

    @Override
    public void delFavorite(String newsId, String classId, String url, MvvmNetworkObserver<BaseBean> observer) {
        favorite("del", newsId, classId, url, observer);
    }

    private static void favorite(String action, String newsId, String classId, String url, MvvmNetworkObserver<BaseBean> observer) {
        // The oauth_token is read from the stored user info on every call. Unlike list requests,
        // results are delivered on the main thread.
        api().favorite(action, BaseApplication.sAppId, SharedPreferencesTools.getUserInfo("oauth_token"), newsId, classId, url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(null, observer));
    }

    static void clearCache() {
        // Removes every saved answer under every key at once; apply() writes in the background.
        BaseApplication.INSTANCE.getSharedPreferences(CACHE, Context.MODE_PRIVATE).edit().clear().apply();
    }

    private static QxrmtApiInterface api() {
        return ApixhncloudApi.getService(QxrmtApiInterface.class);
    }

    private static void request(Observable<NewsListBean> request, MvvmNetworkObserver<BaseBean> observer) {
        // The key is copied before subscribing, so the callback saves under the key current when
        // the request was made. For example, if setCacheKey("a") is followed by the request and
        // then setCacheKey("b"), the answer is still saved under "a".
        String key = cacheKey;
        request.doOnNext(bean -> {
            // With no key set, nothing is saved, but the observer still gets the answer.
            if (key != null) {
                BaseApplication.INSTANCE.getSharedPreferences(CACHE, Context.MODE_PRIVATE).edit()
                        .putString(key, GsonUtils.toJson(bean)).apply();
            }
        }).subscribe(new BaseObserver<BaseBean>(null, observer));
    }
}
