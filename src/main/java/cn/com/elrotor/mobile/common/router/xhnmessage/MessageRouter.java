/*
 * Holds message-module constants: a preference key for the don't-prompt-notifications choice and
 * route paths. Each route path is "/xhnmessage/" plus a suffix; for example MESSAGE_CENTER is
 * "/xhnmessage/xhn_message_center". The preference key is static but not final, so code can
 * reassign it at run time.
 */
package cn.com.elrotor.mobile.common.router.xhnmessage;

public final class MessageRouter {
    /**
     * 是否不再提示通知的偏好设置键
     */
    public static String PROMPT_NOTIFICATION_PREF_KEY = "dont_prompt_notification_pref_key";

    /**
     * 路由前缀
     */
    public final static String PREFIX = "/xhnmessage/";

    /**
     * 消息服务，其他模块通过该服务获取消息相关数据。
     */
    public final static String MESSAGE_SERVICE = PREFIX+"xhn_message_service";

    /**
     * 消息中心Activity
     */
    public final static String MESSAGE_CENTER = PREFIX+"xhn_message_center";

    /**
     * 我收到的赞list
     */
    public final static String MY_SUPPORT = PREFIX+"my_support";

    /**
     * 我的评论list
     */
    public final static String MY_COMMENT = PREFIX+"my_comment";
    /**
     * 我的投稿list
     */
    public final static String TOUGAO = PREFIX+"tougao";

    /**
     * 系统消息
     */
    public final static String SYS_MESSAGE = PREFIX+"sys_message";

    /**
     * 问政评论
     */
    public final static String WZ_COMMENT = PREFIX+"wz_comment";
}
