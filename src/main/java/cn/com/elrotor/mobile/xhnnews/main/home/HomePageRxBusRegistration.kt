/*
 * Registers handlers for smart-card submit and change-tab events on the builder it is invoked
 * with. Both handlers get the same coroutine scope, tab list and pager state.
 */
package cn.com.elrotor.mobile.xhnnews.main.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshots.SnapshotStateList
import cn.com.elrotor.composebase.rxbus.SubscriptionBuilder
import cn.com.elrotor.mobile.common.beans.TopTabsData
import cn.com.elrotor.mobile.common.rxbusevent.SmartCardChangeTab
import cn.com.elrotor.mobile.xhnnews.smartcard.event.SmartCardSubmitEvent
import kotlinx.coroutines.CoroutineScope

internal class HomePageRxBusRegistration(
    private val scope: CoroutineScope,
    private val list: SnapshotStateList<TopTabsData>,
    private val state: PagerState
) : (SubscriptionBuilder) -> Unit {
    override fun invoke(builder: SubscriptionBuilder) {
        // A new submit handler is built for every submit event.
        builder.on<SmartCardSubmitEvent> { event ->
            SmartCardSubmitHandler(scope, list, state).invoke(event)
        }
        // Only one change-tab handler is built, at registration, and it is reused for every
        // change-tab event.
        builder.on<SmartCardChangeTab>(SmartCardChangeTabHandler(scope, list, state))
    }
}
