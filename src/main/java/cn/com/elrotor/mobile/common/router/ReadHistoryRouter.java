/*
 * Route path constant for the reading-history screen under "/readhistory/".
 */
package cn.com.elrotor.mobile.common.router;

public final class ReadHistoryRouter {
    public static final String PATH_PREFIX = "/readhistory/";  // 阅读历史

    public static final String ACT = PATH_PREFIX + "act";
}
