/*
 * Comment-screen route paths; each is the "/comment/" prefix plus a suffix, so changing the prefix
 * moves all four.
 */
package cn.com.elrotor.mobile.common.router;

/**
 * 评论
 */
public final class CommentRouter {
    public static final String PATH_PREFIX = "/comment/";

    public static final String ACT = PATH_PREFIX + "act";
    public static final String PUBLISH = PATH_PREFIX + "publish";
    public static final String REPLY = PATH_PREFIX + "reply";
    public static final String MY = PATH_PREFIX + "my";

}
