/*
 * ARouter provider contract that the news module exposes so other modules can build its home page
 * and fragment, open a news detail, fetch paged news, column and video data, subscribe to an item
 * and manage favorites without depending on it directly. Every fetch hands its result to the
 * observer passed in rather than returning it.
 */
package cn.com.elrotor.mobile.common.router.xhnnews;

import android.content.Context;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.Observer;

public interface INewsService extends IProvider {
    //初始化app首页
    void initHomepage(Context context);
    Fragment getFragment();

    // 打开新闻详情
    void openNewsDetail(Context context, String newsId);

    /**
     * Page and size are passed as strings, and the reply arrives later through the observer.
     */
    void requestNews(String cOrderId, String page, String size, MvvmNetworkObserver<BaseBean> observer);
    void requestColumnData(String mlcId, String page, String size, MvvmNetworkObserver<BaseBean> observer);
    void requestVideos(String cOrderId, String page, String size, MvvmNetworkObserver<BaseBean> observer);
    void subscribeNews(String newsId, Observer<BaseBean> observer);
    void setCacheKey(String cacheKey);

    // 收藏: whether the logged-in user keeps the news item, keep it, drop it (answers on the main thread)
    void checkFavorite(String newsId, String classId, String url, MvvmNetworkObserver<BaseBean> observer);
    void addFavorite(String newsId, String classId, String url, MvvmNetworkObserver<BaseBean> observer);
    void delFavorite(String newsId, String classId, String url, MvvmNetworkObserver<BaseBean> observer);
}
