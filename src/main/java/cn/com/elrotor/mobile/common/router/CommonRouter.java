/*
 * Route path constant for the loading activity under "/common/".
 */
package cn.com.elrotor.mobile.common.router;

public class CommonRouter {
    public static final String PATH_PREFIX = "/common/";

    public static final String LOADING_ACTIVITY = PATH_PREFIX + "loadingactivity";

}
