/*
 * ARouter service that other modules fetch to open login, embed a login Fragment, and load avatars
 * into ImageViews.
 */
package cn.com.elrotor.mobile.common.router.loginutil;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 登录方法服务
 */
public interface LoginService extends IProvider {
    /**
     * 显示普通的登录框。
     */
    void launchLogin(Context context, Bundle bundle);

    /**
     * 加载用户的头像图片
     */
    void loadAvatar(Context context, ImageView imageView, int defaultDrawableResId, boolean isCircle);

    /**
     * Returns a Fragment so login can be embedded instead of launched.
     */
    Fragment getLoginFragment(Context context);

    /**
     * Loads an avatar from the given URL instead of the user's own.
     */
    void loadAvatarUrl(Context context, ImageView imageView,String url);

    /**
     * Takes a resource id plus a fallback drawable id.
     */
    void loadAvatarResource(Context context, ImageView imageView, int resId, int defaultDrawableResId);
}
