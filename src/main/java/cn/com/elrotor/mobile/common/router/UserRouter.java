/*
 * Holds route path strings for the user module, each built by joining a prefix and a suffix. Most
 * entries use the "/user/" prefix, but LOGIN_UTIL is built on "/user_service/", so it lands in a
 * different ARouter group.
 */
package cn.com.elrotor.mobile.common.router;

/**
 * 用户
 */
public final class UserRouter {

    /**
     * 路由前缀
     */
    public final static String PREFIX = "/user/";

    /**
     * 路由前缀
     */
    public final static String SERVICE_PREFIX = "/user_service/";

    /**
     * 登录工具
     */
    public final static String LOGIN_UTIL = SERVICE_PREFIX + "login_util";

    /**
     * 界面 - 新湖南
     */
    public final static String ACTIVITY_XHN = PREFIX + "activityxhn";

    /**
     * 界面 - 我的评论和我的关注
     */
    public final static String ACTIVITY_COMMENT_FOCUS = PREFIX + "activitycommnetfocus";

    /**
     * 界面 - 新湖南号的内容专题
     */
    public final static String ACTIVITY_XINHUNANHAO_TOPIC = PREFIX + "activityxinhunanhaoneirongzhuti";

    /**
     * Resolves to "/user/activityxhncloud"; the "+" adds no separator, so the suffix must not
     * start with "/".
     */
    public final static String ACTIVITY_XHN_CLOUD = PREFIX + "activityxhncloud";

    /**
     * Resolves to "/user/managementactivity".
     */
    public final static String MANAGEMENT_ACTIVITY = PREFIX+"managementactivity";
    /**
     * 界面 - 登录
     */
    public final static String LOGIN = PREFIX + "login";

    /**
     * 界面 - 第三方登陆
     */
    public final static String THIRD_LOGIN = PREFIX + "third_login";

    /**
     * 界面 - 设置
     */
    public final static String SETTING = PREFIX + "setting";
    /**
     * 界面 - 绑定手机设置
     */
    public final static String BIND_PHONE = PREFIX + "bandlephone";

    /**
     * 界面 - 字体大小设置
     */
    public final static String FONT_SIZE = PREFIX + "font_size";
}
