/*
 * Shows the FOLLOW page through SmartCardNewsList with no id and no header, so its model key is
 * FOLLOW:null and getList sends no id.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.mobile.xhnnews.smartcard.home.SmartCardClassifyType
import cn.com.elrotor.mobile.xhnnews.smartcard.list.SmartCardNewsList

/** The FOLLOW page: the news of the topics followed. */
@Composable
fun SmartCardFocusPageComposable(status: State<ComposableStatus>) {
    SmartCardNewsList(SmartCardClassifyType.FOLLOW, null, null, status)
}
