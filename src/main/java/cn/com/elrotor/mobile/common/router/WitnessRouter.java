package cn.com.elrotor.mobile.common.router;

/**
 * 证人证言
 */
public final class WitnessRouter {

   /**
    * 路由前缀
    */
   public final static String PREFIX = "/witness/";

   /**
    * 界面 - 个人主页
    */
   public final static String PERSONAL_HOME_PAGE = PREFIX + "personal_home_page";

   /**
    * 界面 - 奔流个人主页
    */
   public final static String BEN_PERSONAL_HOME_PAGE = PREFIX + "ben_personal_home_page";
}
