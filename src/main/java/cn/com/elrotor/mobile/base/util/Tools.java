package cn.com.elrotor.mobile.base.util;

import android.content.res.Configuration;
import android.provider.Settings;

import cn.com.elrotor.mobile.base.application.BaseApplication;

/**
 * Device facts the modules ask for.
 */
public class Tools {

    /** A tablet-sized screen: the smallest side is at least 600dp. */
    public static boolean isBigScreen() {
        Configuration configuration = BaseApplication.INSTANCE.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600;
    }

    /** The device's Android id, "" when it has none. */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(BaseApplication.INSTANCE.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
