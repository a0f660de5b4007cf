/*
 * Short-video route paths for recording, choosing, preview, showing and initialisation, each the
 * "/tcvideo/" prefix plus a fixed suffix.
 */
package cn.com.elrotor.mobile.common.router;

public final class TCVideoRouter {

    public static final String PATH_PREFIX = "/tcvideo/";

    public static final String RECORD = PATH_PREFIX + "record";

    public static final String CHOOSE = PATH_PREFIX + "choose";

    public static final String PREVIEW = PATH_PREFIX + "preview";

    public static final String SHOW = PATH_PREFIX + "show";

    public static final String SHORT_VIDEO_INIT = PATH_PREFIX + "shortvideoinit";

}
