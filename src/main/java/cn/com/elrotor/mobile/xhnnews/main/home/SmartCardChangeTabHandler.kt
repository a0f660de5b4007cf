/*
 * Handles a change-tab event by launching a coroutine on the given scope that passes the event,
 * tab list and pager state to scrollToSmartCardTab.
 */
package cn.com.elrotor.mobile.xhnnews.main.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshots.SnapshotStateList
import cn.com.elrotor.mobile.common.beans.TopTabsData
import cn.com.elrotor.mobile.common.rxbusevent.SmartCardChangeTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SmartCardChangeTabHandler(
    private val scope: CoroutineScope,
    private val list: SnapshotStateList<TopTabsData>,
    private val state: PagerState
) : (Any) -> Unit {
    override fun invoke(event: Any) {
        // Any event that is not a SmartCardChangeTab throws ClassCastException here, before any
        // coroutine is launched.
        val smartCardChangeTab = event as SmartCardChangeTab
        scope.launch {
            scrollToSmartCardTab(list, state, smartCardChangeTab)
        }
    }
}
