/*
 * Keeps the pager and the model's selected index in step both ways, reports each settled tab,
 * opens scheme-type tabs outside the pager and snaps back, and marks when the subscription list
 * needs reloading.
 */
package cn.com.elrotor.mobile.xhnnews.main.news

import android.util.Pair
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.router.newslist.NewsListStringType
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun NewsTabChangeEffect(
    pagerState: PagerState,
    subscribeModel: NewsSubscribeComposableModel,
) {
    // Restarts whenever the selected index changes. It scrolls only when tabs exist and the index
    // differs from currentPage, so the collector's own writes to selectedIndex don't trigger a
    // second scroll.
    LaunchedEffect(subscribeModel.selectedIndex.value) {
        if (subscribeModel.tabList.isNotEmpty() && subscribeModel.selectedIndex.value != pagerState.currentPage) {
            pagerState.animateScrollToPage(subscribeModel.selectedIndex.value)
        }
    }
    //tab滑动监听
    LaunchedEffect(pagerState) {
        // settledPage changes only once a scroll finishes, and distinctUntilChanged drops repeats,
        // so each settled tab is handled once.
        snapshotFlow { pagerState.settledPage }.distinctUntilChanged().collect {
            if (subscribeModel.tabList.isEmpty()) {
                return@collect
            }
            // A page index past the end of tabList, possible if the list shrinks, is skipped
            // without reporting.
            val newsListParams = subscribeModel.tabList.getOrNull(it) ?: return@collect
            // 上报用户行为数据
            Monitor.getInstance().onEvent("news_list",
                Monitor.buildParams(Pair("title", newsListParams.title ?: ""),
                    Pair("class_id", newsListParams.classId ?: "")))
            if (NewsListStringType.SCHEME.value == newsListParams.type) {
                SPIInstance.schemeService.openScheme(ComposeBaseApplication.appContext, newsListParams.url)
                //跳转频道后，恢复之前选中状态
                pagerState.scrollToPage(subscribeModel.selectedIndex.value)
                return@collect
            }
            // The page has already settled here, so the first effect sees no difference from
            // currentPage and does not scroll.
            subscribeModel.selectedIndex.value = it
            // 切换tab时判断是否需要重新刷新接口拉取订阅的列表数据
            if (newsListParams.needRefreshSubscribe) {
                subscribeModel.needRefreshSubscribe.value = true
            }
        }
    }
    // 切换tab刷新接口拉取订阅的列表数据
    if (subscribeModel.needRefreshSubscribe.value) {
        // This runs during composition, so it is called on every recomposition in which the flag
        // reads true.
        SPIInstance.subscribeService.RefreshSubscribeList()
    }
}
