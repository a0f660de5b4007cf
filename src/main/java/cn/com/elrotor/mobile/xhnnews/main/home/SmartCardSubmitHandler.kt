/*
 * Adapts smart-card submit events into pager navigation: when invoked, it scrolls the pager to the
 * first smart-card tab in the live tab list.
 */
package cn.com.elrotor.mobile.xhnnews.main.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshots.SnapshotStateList

import cn.com.elrotor.mobile.common.beans.TopTabPageType
import cn.com.elrotor.mobile.common.beans.TopTabsData
import cn.com.elrotor.mobile.xhnnews.smartcard.event.SmartCardSubmitEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
class SmartCardSubmitHandler(
    private val scope: CoroutineScope,
    private val list: SnapshotStateList<TopTabsData>,
    private val state: PagerState
) : (Any) -> Unit {
    override fun invoke(event: Any) {
        // Any other event type throws ClassCastException here; the event's contents are never
        // read.
        event as SmartCardSubmitEvent
        scope.launch {
            // The tab list is read when the coroutine runs, not when the event arrives; with no
            // smart-card tab, nothing happens.
            val index = list.indexOfFirst { it.pageType == TopTabPageType.SMART_CARD }
            if (index != -1) {
                state.animateScrollToPage(index)
            }
        }
    }
}
