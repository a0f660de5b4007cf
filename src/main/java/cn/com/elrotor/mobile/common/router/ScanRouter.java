/*
 * Scan screen and scan result route paths under the "/scan/" prefix.
 */
package cn.com.elrotor.mobile.common.router;

public final class ScanRouter {
    public static final String PATH_PREFIX = "/scan/";
    public static final String ACTIVITY = PATH_PREFIX + "activity";
    public static final String RESULT = PATH_PREFIX + "result";
}
