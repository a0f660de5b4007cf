/*
 * Animates the pager to the first tab whose id matches the id carried by a change-tab event.
 */
package cn.com.elrotor.mobile.xhnnews.main.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshots.SnapshotStateList

import cn.com.elrotor.mobile.common.beans.TopTabsData
import cn.com.elrotor.mobile.common.rxbusevent.SmartCardChangeTab

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun scrollToSmartCardTab(
    list: SnapshotStateList<TopTabsData>,
    state: PagerState,
    tab: SmartCardChangeTab
){
    // The call suspends until the page animation ends; if no id matches, the pager is left as it
    // is.
    val index = list.indexOfFirst { tab.tabId == it.id }
    if(index != -1) {
        state.animateScrollToPage(index)
    }
}
