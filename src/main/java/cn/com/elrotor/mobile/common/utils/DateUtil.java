package cn.com.elrotor.mobile.common.utils;

/**
 * Date and time helpers.
 */
public class DateUtil {

    /** Now, in whole seconds since the epoch. */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** Whether two dates (yyyy-MM-dd, a time may follow) fall on different days; true when one is no date. */
    public static boolean isAnotherDay(String date1, String date2) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
        try {
            return !format.parse(date1).equals(format.parse(date2));
        } catch (java.text.ParseException | NullPointerException e) {
            return true;
        }
    }
}
