package cn.com.elrotor.mobile.xhnnews.main.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

internal fun updateTabSelected(selected: MutableState<Boolean>, tabSelected: MutableState<Boolean>, pagerState: PagerState, index: Int) {
    // True only when tabs are selected and the pager shows this index.
    selected.value = tabSelected.value && pagerState.currentPage == index
}
