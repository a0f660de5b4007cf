/*
 * LinkServiceImpl tells the two kinds apart with SchemeUtil.isSchemeUrl.
 */
package cn.com.elrotor.mobile.common.services

import android.content.Context

/** Opens a link: an app's scheme link with that app, any other in the app's web page. */
interface ILinkService {
    fun open(context: Context, link: String?)
}
