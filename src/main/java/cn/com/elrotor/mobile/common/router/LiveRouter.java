/*
 * Route path constant for the live home screen under "/live/".
 */
package cn.com.elrotor.mobile.common.router;

public final class LiveRouter {
    public static final String PATH_PREFIX = "/live/";

    public static final String HOME = PATH_PREFIX + "home";

}
