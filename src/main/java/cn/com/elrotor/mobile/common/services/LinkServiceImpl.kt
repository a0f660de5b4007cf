/*
 * Routes each link: scheme links go to SchemeUtil.handleScheme, and everything isSchemeUrl rejects
 * goes to the web service loaded through SPIInstance.
 */
package cn.com.elrotor.mobile.common.services

import android.content.Context
import cn.com.elrotor.mobile.common.x5webview.SchemeUtil

class LinkServiceImpl : ILinkService {
    override fun open(context: Context, link: String?) {
        if (SchemeUtil.isSchemeUrl(link)) {
            SchemeUtil.handleScheme(link)
        } else {
            SPIInstance.webService.openUrl(context, link)
        }
    }
}
