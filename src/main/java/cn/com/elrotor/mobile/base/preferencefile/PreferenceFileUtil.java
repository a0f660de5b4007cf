/*
 * Opens the named file in the given mode and writes one string. apply() saves in the background,
 * so the call returns before the value reaches disk.
 */
package cn.com.elrotor.mobile.base.preferencefile;

import android.content.Context;

/**
 * Writes single values into a named preferences file.
 */
public class PreferenceFileUtil {

    public static void saveString(Context context, String spName, int mode, String key, String value) {
        context.getSharedPreferences(spName, mode).edit().putString(key, value).apply();
    }
}
