/*
 * Holds the ARouter path strings under which the screens and services of the xhnnews, newspaper,
 * xhnsearch, wenzheng, xiangwen and watch_tv modules are registered and looked up, plus one key
 * name. Each value must match the path a target registers character for character, so spellings
 * such as "cloumn" have to stay exactly as they are. ARouter takes the first segment after the
 * leading slash as the route group, so every path beginning "/xhnnews/" falls in the same group.
 */
package cn.com.elrotor.mobile.common.router.xhnnews;

/**
 * 新闻模块ARouter地址常量
 */
public final class NewsRouter {

    public static final String NEWSPAPERXHN_PREFIX = "/newspaperxhn/";

    public static final String NEWSPAPER_PREFIX = "/newspaper/";

    /**
     * These three prefixes have no leading slash because they are meant to follow a group prefix,
     * as in the composed paths below.
     */
    public static final String CLOUMN_PREFIX = "cloumn/";
    public static final String DINGYUE_PREFIX = "dingyue/";
    public static final String XIANGYING_PREFIX = "xiangying/";
    public static final String HOMEPAGE_SERVICE = "/xhnnews/homepage_service";
    public static final String NEWS_LIST_FRAGMENT_SERVICE = "/xhnnews/news_list_fragment_service";
    public static final String RECOMMENDED_VIDEOS = "/xhnnews/recommended_videos";
    public static final String RECOMMENDED_VIDEOS_V2 = "/xhnnews/recommended_videos_V2";

    public static final String XHNNEWS_PREFIX = "/xhnnews/";
    public static final String XHNNEWS_DETAIL = "/xhnnews/detail";
    public static final String XHNNEWS_ZHUANTI = "/xhnnews/zhuanti";
    /**
     * Built by concatenation: "/xhnnews/" + "cloumn/" + "first" gives "/xhnnews/cloumn/first".
     */
    public static final String XHNNEWS_COLUMN_FIRST = NewsRouter.XHNNEWS_PREFIX + NewsRouter.CLOUMN_PREFIX + "first";
    public static final String XHNNEWS_COLUMN_SUB_TAB = NewsRouter.XHNNEWS_PREFIX + NewsRouter.CLOUMN_PREFIX + "subColumnTab";
    public static final String XHNNEWS_DINGYUE_PANEL = XHNNEWS_PREFIX + DINGYUE_PREFIX + "panel";
    public static final String XHNNEWS_GALLERY = XHNNEWS_PREFIX + "gallery";
    public static final String XHNNEWS_PUSHLIST = XHNNEWS_PREFIX + "pushlist";
    public static final String XHNNEWS_CHANNEL = XHNNEWS_PREFIX + "channel";
    public static final String XHNNEWS_CHANNEL_BEN = XHNNEWS_PREFIX + "channel_ben";
    public static final String XHNNEWS_SERVICE_ACTIVITY = XHNNEWS_PREFIX + "serviceActivity";
    public static final String XHNNEWS_WRITE = XHNNEWS_PREFIX + "write";
    public static final String XHNNEWS_JIN_RI_LA_PING = XHNNEWS_PREFIX + "jin_ri_la_ping";
    /**
     * Resolves to "/xhnnews/xiangying/cloumn", beside XHNNEWS_XIANGYING_SHOW at
     * "/xhnnews/xiangying/show".
     */
    public static final String XHNNEWS_XIANGYING_COLUMN = XHNNEWS_PREFIX + XIANGYING_PREFIX + "cloumn";
    public static final String XHNNEWS_XIANGYING_SHOW = XHNNEWS_PREFIX + XIANGYING_PREFIX + "show";


    public static final String XHNSEARCH_SEARCH = "/xhnsearch/search";
    public static final String XHNSEARCH_SEARCH_V2 = "/xhnsearch/search_v2";
    public static final String XHNSEARCH_SEARCH_BSP = "/xhnsearch/search_bsp";

    public static final String WENZHENG_DETAIL = "/wenzheng/detail";
    public static final String WENZHENG_MY_COMMENT_FRAGMENT = "/wenzheng/my_comment_fragment";
    public static final String WENZHENG_PREFIX = "/wenzheng/";
    /**
     * Not a route path but a plain key name kept among the routes.
     */
    public static final String SCROLL_TO_CLASS_ID_KEY = "scrollToClassId";
    public static final String XIANGWEN_PREFIX = "/xiangwen/";
    public static final String XIANGWEN_TYPE_SELECT = XIANGWEN_PREFIX + "typeSelect";
    public static final String XIANGWEN_DETAIL = XIANGWEN_PREFIX + "detail";
    public static final String WATCH_TV_PREFIX = "/watch_tv/";
    public static final String WATCH_TV_ACTIVITY = WATCH_TV_PREFIX + "activity";


}
