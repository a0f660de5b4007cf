package cn.com.elrotor.mobile.common.router;

/**
 * 视频
 */
public final class VideoRouter {

    /**
     * 路由前缀
     */
    public final static String PREFIX = "/video/";

    /**
     * 播放器的路由前缀
     */
    public final static String PLAYER_PREFIX = "/video_player/";

    /**
     * 视频管理的路由前缀
     */
    public final static String MANAGER_PREFIX = "/video_manager/";

    /**
     * 证人证言路由前缀
     */
    public final static String WITNESS_PREFIX = PREFIX + "witness/";

    /**
     * 界面 - 证人证言
     */
    public final static String WITNESS_SUBMIT = WITNESS_PREFIX + "submit";

    /**
     * 界面 - 证人证言 - （首页）
     */
    public final static String WITNESS_ACTIVITY = WITNESS_PREFIX + "activity";

    /**
     * 界面 - 证人证言 - 详情
     */
    public final static String WITNESS_DETAIL = WITNESS_PREFIX + "detail";

    /**
     * 界面 - 奔流 - 详情
     */
    public final static String BEN_DETAIL = PREFIX + "ben/detail";

    /**
     * 界面 - 奔流 - 合辑详情
     */
    public final static String BEN_COMPILATION = PREFIX + "ben/compilation";

    /**
     * 界面 - 奔流 - 博客文章 - 详情
     */
    public final static String BEN_BOKE_DETAIL = PREFIX + "ben/boke/detail";
}
