/*
 * Route path constant made of the "/shoucang/" prefix followed by "act".
 */
package cn.com.elrotor.mobile.common.router;

public final class FavouriteRouter {
    public static final String PATH_PREFIX = "/shoucang/";

    public static final String ACT = PATH_PREFIX + "act";
}
