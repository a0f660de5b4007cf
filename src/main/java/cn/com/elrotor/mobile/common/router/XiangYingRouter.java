/*
 * Holds the submit route, "/xiangying/submit", for the xiangying module.
 */
package cn.com.elrotor.mobile.common.router;

public final class XiangYingRouter {
    /**
     * 路由前缀.
     */
    public final static String PREFIX = "/xiangying/";

    /**
     * Activity:提交
     */
    public final static String SUBMIT = PREFIX + "submit";

}
