package cn.com.elrotor.mobile.xhnnews.main.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

internal fun updateTabSelected(isHomeTab: MutableState<Boolean>, isSelected: MutableState<Boolean>, pagerState: PagerState, page: Int) {
    // True only when the home page is selected and the pager shows this page.
    isHomeTab.value = isSelected.value && pagerState.currentPage == page
}
