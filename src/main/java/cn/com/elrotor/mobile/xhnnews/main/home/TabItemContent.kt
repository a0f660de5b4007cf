/*
 * Holds one tab, the full tab list, the pager state and the tab's index, and passes all four to
 * HomePageTabComposable whenever TabItem is composed.
 */
package cn.com.elrotor.mobile.xhnnews.main.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import cn.com.elrotor.mobile.common.beans.TopTabsData

internal class TabItemContent(
    private val tab: TopTabsData,
    private val tabs: SnapshotStateList<TopTabsData>,
    private val state: PagerState,
    private val index: Int
) {
    /**
     * The opt-in permits calls to foundation API marked ExperimentalFoundationApi, such as parts
     * of the pager.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun TabItem() {
        HomePageTabComposable(tab, tabs, state, index)
    }
}
