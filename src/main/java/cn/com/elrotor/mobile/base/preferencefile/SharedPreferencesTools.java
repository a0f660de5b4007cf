package cn.com.elrotor.mobile.base.preferencefile;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.elrotor.mobile.base.application.BaseApplication;

/**
 * The app's settings and cached values, in one preferences file.
 */
public class SharedPreferencesTools {
    private static final String FILE = "xhn_settings";
    private static final String HUODONG = "huodong";

    private static SharedPreferences preferences() {
        return BaseApplication.INSTANCE.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The activity popups (JSON) that came with the last app config, or "". */
    public static String getHuodong() {
        return preferences().getString(HUODONG, "");
    }

    public static void setHuodong(String json) {
        preferences().edit().putString(HUODONG, json).apply();
    }
}
