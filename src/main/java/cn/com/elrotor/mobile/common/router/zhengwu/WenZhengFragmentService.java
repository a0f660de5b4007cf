/*
 * ARouter provider contract for getting the wenzheng news list Fragment, built for a given
 * Context, and its service class.
 */
package cn.com.elrotor.mobile.common.router.zhengwu;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Function:问政新闻列表service
 */
public interface WenZhengFragmentService extends IProvider {

    Class getServiceClass();

    Fragment getFragment(Context mContext);

}
