package cn.com.elrotor.mobile.common.router;

/**
 * 话题
 */
public final class TopicRouter {

   /**
    * 路由前缀
    */
   public final static String PREFIX = "/xhntopic/";

   /**
    * 详情
    */
   public final static String DETAIL = PREFIX + "detail";
}
