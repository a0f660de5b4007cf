/*
 * ARouter service for sharing and opening links. startShare reads the share fields from a Bundle,
 * and the two handle methods take a Uri.
 */
package cn.com.elrotor.mobile.common.router.umeng;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.UnsupportedEncodingException;

/**
 * 转发到另一个组件的服务
 */
public interface IUmengService extends IProvider {
    /**
     * 转发页面
     *
     * @param bundle  "url" 分享的url地址
     *                "title" 分享标题
     *                "thumbUrlOrUri"分享的图片url地址或者本地存储的url(ms-appdata://)或者图片资源(R.drawable.icon)
     *                "text" 分享内容
     */
    void startShare(Context context, Bundle bundle);

    void handleDeepLink(Uri data);

    Fragment getFragment();

    /**
     * Declares the checked UnsupportedEncodingException, so callers must catch or rethrow it;
     * handleDeepLink declares none.
     */
    void handleWebLink(Uri data) throws UnsupportedEncodingException;
}
