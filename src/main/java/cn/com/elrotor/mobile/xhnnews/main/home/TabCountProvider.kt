package cn.com.elrotor.mobile.xhnnews.main.home

import androidx.compose.runtime.snapshots.SnapshotStateList
import cn.com.elrotor.mobile.common.beans.TopTabsData

// Pager page count: one page per tab.
internal class TabCountProvider(
    private val list: SnapshotStateList<TopTabsData>
) : () -> Int {
    /**
     * Reads the snapshot list's size, so observers see tabs being added or removed.
     */
    override fun invoke(): Int {
        return list.size
    }
}
