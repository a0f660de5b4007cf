/*
 * Sends one GET to the channel list endpoint through the xhncloud Retrofit service and hands the
 * parsed BenChannelListBean to the MvvmNetworkObserver, wrapped in a BaseObserver. The observer is
 * fixed at construction, so every load call reports to the same listener.
 */
package com.example.benshipin.netModel;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import com.example.benshipin.beans.BenChannelListBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Loads this app's Ben channel list from the news server; the observer hears the answer on the
 * main thread.
 */
public class BenChannelListModel {
    private final MvvmNetworkObserver<BenChannelListBean> observer;

    public BenChannelListModel(MvvmNetworkObserver<BenChannelListBean> observer) {
        this.observer = observer;
    }

    public void load() {
        // BaseApplication.sAppId is read at call time, so a load made after the app id changes
        // asks for the new app's channels.
        ApixhncloudApi.getService(Api.class).channelList(BaseApplication.sAppId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(null, observer));
    }

    /**
     * Retrofit generates the implementation of this interface; the path has no leading slash, so
     * it is resolved against the service's base URL.
     */
    interface Api {
        @GET("api/ben/channel/list")
        Observable<BenChannelListBean> channelList(@Query("appid") String appId);
    }
}
