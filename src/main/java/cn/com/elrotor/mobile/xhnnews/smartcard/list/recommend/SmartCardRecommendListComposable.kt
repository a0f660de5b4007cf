/*
 * Shows the RECOMMEND page through SmartCardNewsList with no id and no header, so its model key is
 * RECOMMEND:null and getList sends no id.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.list.recommend

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.mobile.xhnnews.smartcard.home.SmartCardClassifyType
import cn.com.elrotor.mobile.xhnnews.smartcard.list.SmartCardNewsList

/** The RECOMMEND page: the news the server recommends. */
@Composable
fun SmartCardRecommendListComposable(status: State<ComposableStatus>) {
    SmartCardNewsList(SmartCardClassifyType.RECOMMEND, null, null, status)
}
