package cn.com.elrotor.mobile.common.utils;

/**
 * Date and time helpers.
 */
public class DateUtil {

    /** Now, in whole seconds since the epoch. */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
