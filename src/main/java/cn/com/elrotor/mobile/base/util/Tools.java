/*
 * Static helpers that read screen and device facts through the application or a given context,
 * plus small text, image and file-name helpers. The file-name counter is the only state kept.
 */
package cn.com.elrotor.mobile.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import cn.com.elrotor.mobile.base.application.BaseApplication;

/**
 * Device facts the modules ask for.
 */
public class Tools {
    /**
     * The counter is shared by all calls for the life of the process, and incrementAndGet keeps
     * numbers distinct across threads.
     */
    private static final AtomicInteger FILE_COUNTER = new AtomicInteger();

    /** Whether text is a whole number. */
    public static boolean isNumber(String text) {
        // matches needs the whole text to fit: "-12" passes, while "+3", "1.5" and "" fail. No
        // range is checked, so digits too long for a long still pass.
        return text != null && text.matches("-?\\d+");
    }

    /** Loads url into imageView whole (fitted, not cropped), with a placeholder and error picture. */
    public static void loadImageWhitoutCenterCrop(com.bumptech.glide.RequestManager glide, String url, android.widget.ImageView imageView,
                                                  int placeholderRes, int errorRes) {
        glide.load(url).apply(new com.bumptech.glide.request.RequestOptions().fitCenter().placeholder(placeholderRes).error(errorRes)).into(imageView);
    }

    /** A tablet-sized screen: the smallest side is at least 600dp. */
    public static boolean isBigScreen() {
        Configuration configuration = BaseApplication.INSTANCE.getResources().getConfiguration();
        // smallestScreenWidthDp is the shorter side whatever the orientation, so a phone turned
        // sideways doesn't count.
        return configuration.smallestScreenWidthDp >= 600;
    }

    /** The device's Android id, "" when it has none. */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(BaseApplication.INSTANCE.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The screen width, in pixels. */
    public static int get_screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The screen height, in pixels. */
    public static int get_screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The screen diagonal, in inches. */
    public static double getScreenSizeOfDevice2(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Pixels divided by the physical dots per inch on each axis give inches: 1080 px at 400
        // dpi is 2.7 in. The diagonal then follows from Pythagoras.
        double width = metrics.widthPixels / (double) metrics.xdpi;
        double height = metrics.heightPixels / (double) metrics.ydpi;
        return Math.sqrt(width * width + height * height);
    }

    /** The status bar height, in pixels. */
    public static int getStatusBarHeight(Context context) {
        // The height is looked up as a platform dimension by name, and 0 comes back when there is
        // none.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** A new file name ending in [extension] (".jpg"), from the time and a counter. */
    public static String getNextFileName(String extension) {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // The time alone repeats within one second, so the counter separates such names: two calls
        // in the same second get consecutive numbers.
        return "xhn_" + time + "_" + FILE_COUNTER.incrementAndGet() + extension;
    }
}
