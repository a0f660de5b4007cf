package cn.com.elrotor.mobile.common.router.umeng;

/**
 * 分享
 */
public final class UmengRouter {

    /**
     * 路由前缀
     */
    final public static String PREFIX = "/social_sdk_library/";
    /**
     * 分享和打开页面
     */
    final public static String CUSTOM_SHARE_SERVICE = PREFIX + "custom_share_service";


    /**
     * web浏览
     */
    final public static String WEB = PREFIX + "web";

    /**
     * 问政web浏览
     */
    final public static String WZ_WEB = PREFIX + "wz_web";
}
