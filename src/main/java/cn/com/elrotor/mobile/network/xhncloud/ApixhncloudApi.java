/*
 * Creates news cloud service interfaces from the shared ServerConfig Retrofit, so they share its
 * base URL, client and io scheduler.
 */
package cn.com.elrotor.mobile.network.xhncloud;

import cn.com.elrotor.mobile.network.ServerConfig;

/**
 * The news cloud API (app config, news lists).
 */
public class ApixhncloudApi {

    public static <T> T getService(Class<T> service) {
        return ServerConfig.create(service);
    }
}
