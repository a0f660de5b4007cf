/*
 * Holds route path strings for the government-affairs module. Each is "/zhengwu/" plus a suffix,
 * except LEADER_COMMON_ACTIVITY, which is a full path of its own.
 */
package cn.com.elrotor.mobile.common.router;

/**
 * 政务
 */
public final class ZhengWuRouter {

   /**
    * 路由前缀
    */
   public final static String PREFIX = "/zhengwu/";

   /**
    * 政务-网页详情
    */
   public final static String WEB_DETAIL = PREFIX + "webdetail";
   //我要投诉列表/追踪进展/审查反馈
   public final static String MY_COMPLAIN = PREFIX + "mycomplain";

   /**
    * Resolves to "/zhengwu/myreleasecomplain".
    */
   public final static String MY_RELEASE_COMPLAIN = PREFIX + "myreleasecomplain";

   /**
    * Differs from MY_COMPLAIN by one letter and maps to its own path, "/zhengwu/mycomplaint", so
    * the two are not interchangeable.
    */
   public final static String MY_COMPLAINT = PREFIX + "mycomplaint";

   /**
    * Resolves to "/zhengwu/tousubaoliao".
    */
   public final static String TOUSU_BAOLIAO = PREFIX + "tousubaoliao";
   /**
    * 政务 - 文章列表
    */
   public final static String WENZHENG_LIST = PREFIX + "wenzhenglist";

   /**
    * Resolves to "/zhengwu/complain_hotline".
    */
   public final static String COMPLAIN_HOTLINE = PREFIX + "complain_hotline";
   /**
    * 部门 - poi列表
    */
   public final static String POI_LIST = PREFIX + "poilist";
   /**
    * 部门 - 发布
    */
   public final static String PUBLISH = PREFIX + "publish";
   /**
    * 部门 - 部门主页
    */
   public final static String DEPT = PREFIX + "dept";

   /**
    * Not built on PREFIX, so ARouter files it under the "/leader/" group rather than "/zhengwu/".
    */
   public final static String LEADER_COMMON_ACTIVITY = "/leader/commonactivity";

   /**
    * 部门 - 部门主页 - 部门详情
    */
   public final static String DEPT_DESC = PREFIX + "dept_desc";
    /**
     * 政务 - 问政Fragment
     */
    public final static String WENZHENG_FRAGMENT = PREFIX + "wenzhengfragment";
    /**
     * 评论 - 发布 详情
     */
    public final static String COMMENT_PUBLISH = PREFIX + "comment_publish";
    /**
     * 政务 - 文章详情
     */
    public final static String DETAIL = PREFIX + "detail";
}
