/*
 * Builds two routes from NewsRouter.XIANGWEN_PREFIX and navigates with ARouter, adding id and
 * needLogin as string extras.
 */
package cn.com.elrotor.mobile.common.router.xiangwen;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.com.elrotor.mobile.common.router.xhnnews.NewsRouter;

/**
 * The app's XiangWenService: it opens the xiangwen pages by their routes
 * (NewsRouter.XIANGWEN_PREFIX), passing needLogin on. Registered in
 * META-INF/services/cn.com.elrotor.mobile.common.router.xiangwen.XiangWenService.
 */
public class XiangWenServiceImpl implements XiangWenService {
    static final String LIST = NewsRouter.XIANGWEN_PREFIX + "list";
    static final String MESSAGE = NewsRouter.XIANGWEN_PREFIX + "message";

    @Override
    public boolean openList(String id, String needLogin) {
        // A null or empty id returns false without navigating. Any other id returns true right
        // after navigation starts, whether or not a page answers the route.
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        ARouter.getInstance().build(LIST).withString("id", id).withString("needLogin", needLogin).navigation();
        return true;
    }

    @Override
    public void openMessage(String needLogin) {
        ARouter.getInstance().build(MESSAGE).withString("needLogin", needLogin).navigation();
    }
}
