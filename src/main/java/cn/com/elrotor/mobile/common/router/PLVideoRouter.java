/*
 * Video record, simple record and preview route paths, each the "/plvideo/" prefix plus a fixed
 * suffix.
 */
package cn.com.elrotor.mobile.common.router;

public final class PLVideoRouter {

    public static final String PATH_PREFIX = "/plvideo/";

    public static final String RECORD = PATH_PREFIX + "record";

    public static final String RECORD_SIMPLE = PATH_PREFIX + "record_simple";

    public static final String PREVIEW = PATH_PREFIX + "preview";

}
