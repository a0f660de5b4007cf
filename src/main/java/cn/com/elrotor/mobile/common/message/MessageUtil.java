/*
 * Maps a message-type id to a screen and opens it. Type "3" is handed to the loaded
 * XiangWenService, which opens a list for the id or a single message depending on isList. Every
 * other id builds an ARouter postcard, and each such postcard gets the same slide transition plus
 * the needLogin extra before navigating. The result is true except when openList reports
 * otherwise.
 */
package cn.com.elrotor.mobile.common.message;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.router.xiangwen.XiangWenService;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageUtil {


    public static final String TYPE_SUPPORT = "1";//赞
    public static final String TYPE_COMMENT = "2";//评论
    public static final String TYPE_XIANGWEN = "3";//相文
    /**
     * No branch in sendMessage matches "4", so it reaches the fallback tougao route like any
     * unknown id.
     */
    public static final String TYPE_FOUR = "4";
    public static final String TYPE_SYSTEM = "5";//系统消息

    public static final String TYPE_SUPPORT_ID = "1";
    public static final String TYPE_COMMENT_ID = "2";
    public static final String TYPE_XIANGWEN_ID = "3";
    public static final String TYPE_FOUR_ID = "4";


    /**
     * Loaded once when the class initialises and shared by every call.
     */
    public static XiangWenService xiangWenService = VocServiceLoader.load(XiangWenService.class);

    public static boolean sendMessage(String messageTypeId, String id, String content, String needLogin, boolean isList) {

        if (TYPE_XIANGWEN.equalsIgnoreCase(messageTypeId)) {
            if (isList) {
                return xiangWenService.openList(id, needLogin);
            } else {
                xiangWenService.openMessage(needLogin);
                return true;
            }
        }


        Postcard postcard = null;
        if (TYPE_SUPPORT.equalsIgnoreCase(messageTypeId)) {
            postcard = ARouter.getInstance().build("/xhnmessage/my_support").withTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
        } else if (TYPE_COMMENT.equalsIgnoreCase(messageTypeId)) {
            postcard = ARouter.getInstance().build("/xhnmessage/my_comment").withTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
        } else if (TYPE_SYSTEM.equalsIgnoreCase(messageTypeId)) {
            postcard = ARouter.getInstance().build("/xhnmessage/sys_message").withTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
        } else {
            postcard = ARouter.getInstance().build("/xhnmessage/tougao")
                    .withString("title", content)
                    .withString("messageTypeId", messageTypeId).withTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
        }

        postcard.withString("needLogin", needLogin).navigation();

        return true;

    }

}
