/*
 * Creates user-growth service interfaces through the shared ServerConfig Retrofit, so they use the
 * same base URL and client as every other API, and assembles the device and app parameters those
 * requests send.
 */
package cn.com.elrotor.mobile.network.xhn;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.network.ServerConfig;

/**
 * The user-growth (points, sign-in, app info) API.
 */
public class TuiGuangApi {

    public static <T> T getService(Class<T> service) {
        return ServerConfig.create(service);
    }

    /** The device and app facts every user-growth request carries. */
    public static Map<String, String> getPhoneParams() {
        // A new map is built on each call, so a caller may add request-specific entries without
        // affecting other requests; the build number is sent as its decimal string.
        Map<String, String> params = new HashMap<>();
        params.put("appid", BaseApplication.sAppId);
        params.put("deviceid", Tools.getDeviceId());
        params.put("version", ComposeBaseApplication.sAppVersionName);
        params.put("build", String.valueOf(ComposeBaseApplication.sAppVersionCode));
        params.put("os", "android");
        params.put("model", Build.MODEL);
        return params;
    }
}
