package cn.com.elrotor.mobile.common.router.local;

/**
 * 本地
 */
public class LocalRouter {

    /**
     * 路由前综
     */
    public final static String PREFIX = "/local/";

    /**
     * 本地 模块对外服务
     */
    public final static String LOCAL_SERVICE = PREFIX+"localservice";

}
