/*
 * Registers four routes with ARouter: one activity and three providers. Each goes under the group
 * named by its path's first segment. register is called from RouteServiceManager.init after
 * ARouter.init, and each add call places a single path in a group table of its own.
 */
package cn.com.elrotor.mobile.base.route;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elrotor.xhn.social_sdk_library.WebPageActivity;

import cn.com.elrotor.mobile.base.autoservice.audiofloat.AudioPlayerService;
import cn.com.elrotor.mobile.common.router.ZhengWuRouter;
import cn.com.elrotor.mobile.common.router.audiorecord.AudioRecorderService;
import com.evnedor.wxhn.newslist.willremove.wenzheng.WenZhengFragmentServiceImpl;

/**
 * The routes of the pages and services this program holds (the @Route classes), registered with
 * ARouter by hand, since no annotation processor writes its route tables here. Routes to pages
 * of other modules stay unregistered.
 */
final class AppRoutes {

    private AppRoutes() {
    }

    static void register() {
        add("/social_sdk_library/web", RouteType.ACTIVITY, WebPageActivity.class);
        add("/audio/audioplayerservice", RouteType.PROVIDER, AudioPlayerService.class);
        add("/audiorecord/recorder", RouteType.PROVIDER, AudioRecorderService.class);
        add(ZhengWuRouter.WENZHENG_FRAGMENT, RouteType.PROVIDER, WenZhengFragmentServiceImpl.class);
    }

    private static void add(String path, RouteType type, Class<?> destination) {
        // The group is the text between the first two slashes, so "/audio/audioplayerservice"
        // gives "audio". A path without a second slash makes indexOf return -1, and then substring
        // throws.
        String group = path.substring(1, path.indexOf('/', 1));
        ARouter.getInstance().addRouteGroup(atlas ->
                atlas.put(path, RouteMeta.build(type, destination, path, group, null, -1, Integer.MIN_VALUE)));
    }
}
