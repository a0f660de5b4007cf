/*
 * Shows short toasts from a given context, or from the application when none is given.
 */
package cn.com.elrotor.mobile.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.elrotor.mobile.base.application.BaseApplication;

/**
 * Short toasts; an empty text shows nothing.
 */
public class MyToast {

    public static void show(Context context, String text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            // The toast is built on the application context so it holds no activity, and a null
            // context is skipped.
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(String text) {
        show(BaseApplication.INSTANCE, text);
    }
}
