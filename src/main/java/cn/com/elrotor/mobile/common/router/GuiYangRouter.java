/*
 * Route paths for watching TV and playback, both under "/xinguiyang/".
 */
package cn.com.elrotor.mobile.common.router;

public final class GuiYangRouter {
    public static final String PATH_PREFIX = "/xinguiyang/";

    public static final String WATCH_TV = PATH_PREFIX + "watch_tv";

    public static final String PLAY = PATH_PREFIX + "play";
}
