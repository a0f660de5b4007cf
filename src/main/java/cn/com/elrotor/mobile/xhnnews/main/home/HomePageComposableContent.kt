/*
 * Builds the home screen: a header background behind a column holding a status-bar gap, a 26dp row
 * with the top tabs and two action-bar items, then a box that fills the remaining height with the
 * paged content. The pager state and tab list are passed unchanged to the background, the tab row
 * and the content, so all three follow the same page. The box can also overlay a tip bubble built
 * from AppInfoManager's news pop data. The bubble's visibility is local state that is rebuilt
 * whenever the app config state changes.
 */
package cn.com.elrotor.mobile.xhnnews.main.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.dimen.dp
import cn.com.elrotor.composebase.modifierext.click
import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarNewsPaperComposable
import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarTodaySignComposable
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager
import cn.com.elrotor.mobile.common.beans.TopTabsData
import cn.com.elrotor.mobile.common.services.SPIInstance

import unnamed.ChatBubbleComposable

@Composable
@OptIn(ExperimentalFoundationApi::class)
internal fun HomePageComposableContent(
    pagerState: PagerState,
    tabs: SnapshotStateList<TopTabsData>,
    isSelected: MutableState<Boolean>,
    splashActivityLifecycle: State<Lifecycle.Event>
) {
    // Emitted before the column, with the same pager state and tab list as the tab row and the
    // content.
    HomeTopBackgroundComposable(pagerState, tabs)
    Column(modifier = Modifier.fillMaxSize()) {
        // The gap equals the status bar inset plus 8dp, so the tabs start below the status bar; a
        // 24dp inset gives 32dp.
        Spacer(
            modifier = Modifier.height(
                WindowInsets.statusBars
                    .asPaddingValues().calculateTopPadding() + 8.dp
            )
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 13.dp)
                .height(26.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tab row takes all width the row has left after the two action items, their 5dp
            // and 10dp spacers and the 13dp end padding.
            HomePageTabRowComposable(
                modifier = Modifier.weight(1f),
                pagerState = pagerState,
                tabList = tabs
            )
            Spacer(modifier = Modifier.width(5.dp))
            ActionBarNewsPaperComposable()
            Spacer(
                modifier = Modifier.width(10.dp)
            )
            ActionBarTodaySignComposable()
        }
        Spacer(modifier = Modifier.height(6.dp))

        // Weight 1f gives this box all the column height left under the spacers and the header
        // row.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
        ) {
            val newsPopInfo = AppInfoManager.data.newsPopInfo
            // 配置变化时重新判断是否显示提示气泡
            val showNewsPop = remember(AppConfigInstance.configState) {
                // The bubble shows only if pop info exists and its title is non-empty; a null
                // title becomes "" and yields false.
                mutableStateOf(newsPopInfo != null && (newsPopInfo.title ?: "").isNotEmpty())
            }
            HomePageContentComposable(pagerState, tabs, isSelected, splashActivityLifecycle)
            // A later child of a Box is drawn above the earlier ones, so the bubble overlays the
            // bottom centre of the page content.
            if (showNewsPop.value) {
                ChatBubbleComposable(
                    modifier = Modifier
                        .padding(bottom = 13.dp)
                        .align(Alignment.BottomCenter)
                        .click {
                            SPIInstance.linkService.open(
                                ComposeBaseApplication.instance, newsPopInfo?.url
                            )
                            // The bubble stays hidden until a change to the config state rebuilds
                            // this state from the current pop info.
                            showNewsPop.value = false
                        },
                    text = newsPopInfo?.title ?: ""
                )
            }
        }
    }
}
