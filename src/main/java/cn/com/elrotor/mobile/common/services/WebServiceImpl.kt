/*
 * Builds the route with the url as the string extra "url" and navigates using the given context.
 */
package cn.com.elrotor.mobile.common.services

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the url in the app's web page (route /social_sdk_library/web). */
class WebServiceImpl : IWebService {
    override fun openUrl(context: Context, url: String?) {
        ARouter.getInstance().build("/social_sdk_library/web").withString("url", url).navigation(context)
    }
}
