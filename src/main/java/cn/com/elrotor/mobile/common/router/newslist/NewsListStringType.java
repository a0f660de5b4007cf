/*
 * Lists the kinds of news list. Each constant carries a string equal to its own name in lowercase,
 * for example XHNH_RECOMMEND_PAGE carries "xhnh_recommend_page". The menuType strings taken by
 * INewsListFragmentService are matched against these values.
 */
package cn.com.elrotor.mobile.common.router.newslist;

public enum NewsListStringType {
    PAGE("page"),
    GROUP("group"),
    TUIJIAN("tuijian"),
    TOUTIAO("toutiao"),
    XIANGWEN("xiangwen"),
    XIANGYING("xiangying"),
    NORMAL("normal"),
    FAST_ZHUANTI("fast_zhuanti"),
    XHNH_RECOMMEND_PAGE("xhnh_recommend_page"),
    MY_FAVORITE("my_favorite"),
    READ_HISTORY("read_history"),
    MAIN_EDITOR_RECOMMEND("main_editor_recommend"),//主编推荐
    YAO_WEN_TUI_SONG("yao_wen_tui_song"),
    HOT_24_HOURS_NEWS("hot_24_hours_news"),
    LEADER_RELATED_NEWS_AND_ZHUANGTI_TAG_NEWS_LIST("leader_related_news_and_zhuanti_tag_news_list"),
    JUHE("juhe"),
    HUATI("huati"),
    XIANGXIANG_LEADER_NEWS("xiangxiang_leader_news"),
    BEN_VIDEO_LIVE_HOME_MODEL_V2("ben_video_live_home_model_v2"),
    XIN_HU_NAN_HAO_PERSONAL_PAGE_LIST("xin_hu_nan_hao_personal_page_list"),
    JIAO_YU_HAO_PERSONAL_PAGE_LIST("jiao_yu_hao_personal_page_list"),
    JIN_RI_LA_PING("jin_ri_la_ping"),
    SCHEME("scheme");

    /**
     * Public and final, so reading it directly gives the same result as getValue().
     */
    public final String value;

    NewsListStringType(String value) {
        this.value = value;
    }

    /**
     * Returns a new array listing all 23 constants in declaration order. A constant added to the
     * enum must also be added here, or it is left out.
     */
    public static NewsListStringType[] getAllTypes() {
        // Because the order matches declaration, the element at index i has ordinal() equal to i,
        // from PAGE at 0 to SCHEME at 22.
        return new NewsListStringType[]{
                PAGE, GROUP, TUIJIAN, TOUTIAO, XIANGWEN, XIANGYING, NORMAL, FAST_ZHUANTI
                , XHNH_RECOMMEND_PAGE
                ,MY_FAVORITE
                ,READ_HISTORY
                ,MAIN_EDITOR_RECOMMEND
                ,YAO_WEN_TUI_SONG
                ,HOT_24_HOURS_NEWS
                ,LEADER_RELATED_NEWS_AND_ZHUANGTI_TAG_NEWS_LIST
                ,JUHE
                ,HUATI,XIANGXIANG_LEADER_NEWS,BEN_VIDEO_LIVE_HOME_MODEL_V2,
                XIN_HU_NAN_HAO_PERSONAL_PAGE_LIST, JIAO_YU_HAO_PERSONAL_PAGE_LIST
                , JIN_RI_LA_PING, SCHEME
        };
    }

    /**
     * Returns the lowercase string, for example "huati" for HUATI.
     */
    public String getValue() {
        return value;
    }
}
