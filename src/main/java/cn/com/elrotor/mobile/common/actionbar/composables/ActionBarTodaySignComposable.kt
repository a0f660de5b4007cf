/*
 * Composes the sign-in chip from the points switch and today's sign data.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySign
import cn.com.elrotor.mobile.common.services.SPIInstance

/**
 * The home page's daily sign-in button, shown while the app has points: it says whether the user
 * has signed in today (TodaySign) and opens the points page.
 */
@Composable
fun ActionBarTodaySignComposable() {
    if (!AppInfoManager.pointsEnabled.value) return
    val context = LocalContext.current
    // Anything but a number equal to 1 counts as not signed, including missing data, a missing key
    // or a string. A Double 1.0 still counts after toInt.
    val signed = (TodaySign.data?.get("signed") as? Number)?.toInt() == 1
    ActionBarItem(stringResource(if (signed) R.string.action_signed else R.string.action_sign)) {
        SPIInstance.webService.openUrl(context, AppInfoManager.pointsUrl)
    }
}
