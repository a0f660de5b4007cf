/*
 * Route path constants, each built from the "/ben/" prefix.
 */
package cn.com.elrotor.mobile.common.router;

public class BenShiPinRouter {
    public static final String PATH_PREFIX = "/ben/";

    public static final String VIDEO_SUBMIT = PATH_PREFIX + "videosubmit";

}
