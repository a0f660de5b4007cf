package cn.com.elrotor.mobile.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers.
 */
public class DateUtil {

    /** Now, in whole seconds since the epoch. */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** A time (seconds since the epoch) as month, day and time; empty when unset. */
    public static String formatTime(long seconds) {
        return seconds <= 0 ? "" : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
