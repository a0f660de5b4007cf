/*
 * WebServiceImpl does this through ARouter; the url may be null.
 */
package cn.com.elrotor.mobile.common.services

import android.content.Context

/** Opens a web page in the app. */
interface IWebService {
    fun openUrl(context: Context, url: String?)
}
