/*
 * Supplies the wenzheng list page: a WenZhengNewsListFragment whose arguments are default
 * NewsListParams with classId "wenzheng". getServiceClass reports that fragment class, and the
 * given context is not used.
 */
package com.evnedor.wxhn.newslist.willremove.wenzheng;

import android.content.Context;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.zhengwu.WenZhengFragmentService;

import com.evnedor.wxhn.newslist.willremove.newslistwithbanner.NewsListWithBannerFragment;

/**
 * The wenzheng (public inquiry) list page, provided by ARouter at ZhengWuRouter.WENZHENG_FRAGMENT.
 */
public class WenZhengFragmentServiceImpl implements WenZhengFragmentService {
    /**
     * The class id given to every wenzheng page's params.
     */
    public static final String CLASS_ID = "wenzheng";

    @Override
    public void init(Context context) {
    }

    @Override
    public Class getServiceClass() {
        return WenZhengNewsListFragment.class;
    }

    @Override
    public Fragment getFragment(Context mContext) {
        NewsListParams params = new NewsListParams();
        params.classId = CLASS_ID;
        return NewsListWithBannerFragment.withParams(new WenZhengNewsListFragment(), params);
    }
}
