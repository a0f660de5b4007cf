/*
 * Recognises URLs whose scheme a web view does not load itself, and starts an app for them from
 * the application context.
 */
package cn.com.elrotor.mobile.common.x5webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.application.BaseApplication;

/**
 * URLs of other schemes than the web's (an app link such as weixin:// or xhnscheme://, tel:,
 * mailto:) are opened by the app that handles them.
 */
public class SchemeUtil {

    /** A URL with a scheme that is none of http, https, file, about, data or javascript. */
    public static boolean isSchemeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return !TextUtils.isEmpty(scheme)
                && !scheme.matches("(?i)https?|file|about|data|javascript");
    }

    /** Opens a scheme URL with the app that handles it; false when it is none or no app does. */
    public static boolean handleScheme(String url) {
        if (!isSchemeUrl(url)) {
            return false;
        }
        try {
            // Starting an activity from the application rather than an activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.INSTANCE.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
