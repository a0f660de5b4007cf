/*
 * Opens the management route through ARouter, passing fromHome as a boolean extra under the same
 * name.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

object SmartCardUtils {
    /** The smart card management page (another module's), where the reader picks the cards. */
    const val MANAGE_PAGE = "/smartcard/manage"

    /** Opens the smart card management page; [fromHome]: opened from the home page's smart card tab. */
    @JvmStatic
    fun handleJump(context: Context, fromHome: Boolean) {
        ARouter.getInstance().build(MANAGE_PAGE).withBoolean("fromHome", fromHome).navigation(context)
    }
}
