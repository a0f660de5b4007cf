/*
 * Passes a DEFAULT page's data to SmartCardNewsList as the list id and extraData as the header.
 * Loading, state and the view model all live there.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.mobile.xhnnews.smartcard.home.SmartCardClassifyType

/** A DEFAULT page: the card list [data], under its header [extraData]. */
@Composable
fun SmartCardListComposable(data: String?, extraData: String?, status: State<ComposableStatus>) {
    SmartCardNewsList(SmartCardClassifyType.DEFAULT, data, extraData, status)
}
