/*
 * Holds the media fragment route and the playback status codes.
 */
package cn.com.elrotor.mobile.common.router.xhnmedia;

public class XhnmediaRouter {

    /**
     * STATUS_UNKNOWN and STATUS_IDLE both hold 0, so a status compare cannot tell them apart.
     */
    public static int STATUS_UNKNOWN = 0;
    public static int STATUS_IDLE = 0;
    public static int STATUS_PLAYING = 1;
    public static int STATUS_PAUSED = 2;

    /**
     * 路由前综
     */
    public final static String PREFIX = "/xhnmedia/";

    /**
     * Resolves to "/xhnmedia//mediafragment", because PREFIX already ends in "/".
     */
    public final static String MEDIA_FRAGMENT = PREFIX+"/mediafragment";
}
