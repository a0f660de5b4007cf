/*
 * Loads the bundled title font once, through ResourcesCompat and the application context, and
 * hands the same Typeface to every caller.
 */
package cn.com.elrotor.mobile.base.util;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import cn.com.elrotor.composebase.R;
import cn.com.elrotor.mobile.base.application.BaseApplication;

/** The app's own font (Source Han Serif) for titles. */
public class FontUtil {
    private static Typeface customFont;

    public static Typeface getCustomFont() {
        // The first call pays for the resource load; later calls return the cached object.
        if (customFont == null) {
            customFont = ResourcesCompat.getFont(BaseApplication.INSTANCE, R.font.source_han_serif_cn);
        }
        return customFont;
    }
}
