/*
 * Formats epoch-second times and durations for display, and compares date strings by day. Each
 * call makes its own SimpleDateFormat, because that class is not thread-safe.
 */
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

    /** A publish time (seconds since the epoch) as month, day and time; empty when unset. */
    public static String formatPublishTime(long seconds) {
        // Zero or negative means unset; seconds are scaled to milliseconds for Date.
        return seconds <= 0 ? "" : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** A video's length in seconds as m:ss, or h:mm:ss from an hour on. */
    public static String formatDuration(int seconds) {
        // 3725 gives 1:02:05 and 59 gives 00:59; below an hour minutes run up to 59, so 3599 gives
        // 59:59.
        return seconds >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** How long ago a time (seconds since the epoch) was: minutes, hours, else the date. */
    public static String formatTime(long seconds) {
        // Under 60 s gives the just-now text, under an hour whole minutes (150 s gives 2), under a
        // day whole hours, else month and day; a future time has a negative age and also reads as
        // just now.
        long ago = System.currentTimeMillis() / 1000 - seconds;
        return ago < 60 ? "刚刚" : ago < 3600 ? ago / 60 + "分钟前" : ago < 86400 ? ago / 3600 + "小时前"
                : new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** Whether two dates (yyyy-MM-dd, a time may follow) fall on different days; true when one is no date. */
    public static boolean isAnotherDay(String date1, String date2) {
        // parse reads only the leading date, so a trailing time is ignored; a null input throws
        // NullPointerException, which counts as different.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
        try {
            return !format.parse(date1).equals(format.parse(date2));
        } catch (java.text.ParseException | NullPointerException e) {
            return true;
        }
    }
}
