package cn.com.elrotor.mobile.common.router;

/**
 * 电视台
 */
public final class WatchTvRouter {
    /**
     * 路由前缀
     */
    public final static String PREFIX = "/watch_tv/";

    /**
     * activity：电视台
     */
    public final static String TV_LIVE = PREFIX + "tv_live";

    /**
     * fragment- 精彩视频
     */
    public final static String GREAT_VIDEO = PREFIX + "great_video";
}
