package cn.com.elrotor.mobile.base.util;

import android.util.Log;

/**
 * Log shortcuts with the app's tag.
 */
public class Logcat {
    private static final String TAG = "xhn";

    public static void D(String tag, String msg) {
        // String.valueOf turns a null message into "null" before it reaches Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void I(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
