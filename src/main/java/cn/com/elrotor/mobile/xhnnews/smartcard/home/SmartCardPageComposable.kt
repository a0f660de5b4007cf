/*
 * Builds the smart card home page, a horizontal pager of sub-pages wrapped in a status and tips
 * view, with a tab row above the pager that shows only while nestedScrollDirection is true.
 * SmartCardPageComposable reads subPageDataList from the page view model and passes that list and
 * a single PagerState to both the tab row and the pager. Tapping a tab and swiping a page
 * therefore move the same state. Each pager page gets a resumed or paused status derived from the
 * outer isSelected flag and the current page. A SmartCardSubmitEvent on the RxBus crossfades to a
 * loading view while the view model refreshes, then crossfades back to the content.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.home

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenDpDecimal
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.composebase.modifierext.click
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.newslist.nestedScrollDirection
import cn.com.elrotor.composebase.rxbus.ObserveRxBusEvents
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.tips.TipsComposable
import cn.com.elrotor.composebase.utils.tablayout.Tab
import cn.com.elrotor.composebase.utils.tablayout.XhnTabRow
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.views.VocImage
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.smartcard.SmartCardUtils
import cn.com.elrotor.mobile.xhnnews.smartcard.event.SmartCardPlayAudioEvent
import cn.com.elrotor.mobile.xhnnews.smartcard.event.SmartCardSubmitEvent
import cn.com.elrotor.mobile.xhnnews.smartcard.list.SmartCardListComposable
import cn.com.elrotor.mobile.xhnnews.smartcard.list.recommend.SmartCardRecommendListComposable
import cn.com.elrotor.mobile.xhnnews.smartcard.model.SmartCardSubViewModel
import cn.com.elrotor.mobile.xhnnews.smartcard.views.loading.SmartCardLoading
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.SmartCardFocusPageComposable
import com.evnedor.wxhn.newslist.home.views.newsnormal.audioWaveAnim
import kotlinx.coroutines.launch

@Composable
fun SmartCardPageComposable(isSelected: MutableState<Boolean>) {
    // The view model comes from the nearest ViewModelStoreOwner, so every recomposition works on
    // the same instance and the same subPageDataList.
    val viewModel = viewModel<SmartCardPageViewModel>()
    val scope = rememberCoroutineScope()
    // Only the submit-event handler sets this flag, and it decides whether the Crossfade below
    // shows the loading view or the pager content.
    val isLoading = remember { mutableStateOf<Boolean>(false) }
    TipsComposable(
        tipsStatus = viewModel.tipsStatus,
        onRefresh = { viewModel.refresh() },
        { viewModel.tipsMessage },
        contentWhenSuccess = {
            if (viewModel.subPageDataList.isNotEmpty()) {
                // The pager opens on the first RECOMMEND sub-page. For example, types [DEFAULT,
                // FOLLOW, RECOMMEND] open on page 2, while a list with no RECOMMEND entry gives
                // -1, which falls back to page 0.
                var pageIndex = viewModel.subPageDataList.indexOfFirst { it.type == SmartCardClassifyType.RECOMMEND }
                if (pageIndex < 0) {
                    pageIndex = 0
                }
                // initialPage takes effect only when the remembered state is first created, but
                // pageCount is a lambda, so the page count follows later changes to the list size.
                val state = rememberPagerState(initialPage = pageIndex,
                    pageCount = { viewModel.subPageDataList.size })


                Crossfade(
                    targetState = isLoading.value,
                    animationSpec =tween(500),
                    label = "loading与内容转换"
                ) { isLoadingValue ->
                    if (isLoadingValue) {
                        SmartCardLoading()
                    } else {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                        ) {

                            // A fixed 3dp gap sits above the tab row and pager column.
                            Spacer(modifier = Modifier.height(dimenDp(3)))

                            // animateContentSize animates the column's height change over 350ms
                            // when the tab row and its 9dp spacer appear or disappear.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .animateContentSize(
                                        tween(easing = FastOutSlowInEasing, durationMillis = 350)
                                    ),
                            ) {
                                // nestedScrollDirection is shared state from the base library, and
                                // the tab row is composed only while it is true.
                                if (nestedScrollDirection.value) {
                                    SmartCardTabRowComposable(viewModel.subPageDataList, state)
                                    Spacer(modifier = Modifier.height(dimenDp(9)))
                                }
                                SmartCardPagerComposable(isSelected,viewModel.subPageDataList, state)
                            }
                        }
                    }
                }
                // A submitted smart card reloads the pages, showing SmartCardLoading until they
                // are in, and returns the pager to the first page.
                ObserveRxBusEvents {
                    on<SmartCardSubmitEvent> {
                        isLoading.value = true
                        // refresh() returns a job that the second coroutine joins, which keeps the
                        // loading view up until that job completes.
                        val refresh = viewModel.refresh()
                        // The scroll back to page 0 runs in its own coroutine, so it happens at
                        // once instead of waiting for the refresh.
                        scope.launch { state.scrollToPage(0) }
                        scope.launch {
                            refresh.join()
                            // The flag is cleared only after join returns, so the content
                            // crossfades back in after the refreshed data has arrived.
                            isLoading.value=false

                        }
                    }
                }
            }
        })
}
/**
 * Renders the sub-pages in a full-size HorizontalPager driven by the shared PagerState and picks a
 * composable for each page by its classify type. An empty list returns early, so dataList[page] is
 * never read from an empty list.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
fun SmartCardPagerComposable(isSelected: MutableState<Boolean>,dataList: SnapshotStateList<SmartCardSubViewModel>, pagerState: PagerState) {
    if (dataList.isEmpty()) {
        return
    }
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxSize(),
    ) { page ->
        val status= remember {
            // derivedStateOf recomputes only when isSelected or currentPage changes. With
            // isSelected true and currentPage 2, page 2 gets ON_RESUMED and pages 0 and 1 get
            // ON_PAUSED, and every page is paused while isSelected is false.
            derivedStateOf {
                if (isSelected.value&&pagerState.currentPage==page) {
                    ComposableStatus.ON_RESUMED
                } else {
                    ComposableStatus.ON_PAUSED
                }
            }
        }
        // Types other than DEFAULT, FOLLOW and RECOMMEND fall to the empty else branch and render
        // nothing in their page slot.
        when (dataList[page].type) {
            SmartCardClassifyType.DEFAULT -> {
                // Only DEFAULT pages pass their own data and extraData to the list; FOLLOW and
                // RECOMMEND pages receive just the status.
                SmartCardListComposable(dataList[page].data,dataList[page].extraData,status)

            }
            SmartCardClassifyType.FOLLOW -> {

                SmartCardFocusPageComposable(status)
            }
            SmartCardClassifyType.RECOMMEND -> {
                SmartCardRecommendListComposable(status)
            }
            else -> {

            }
        }
    }
}

/**
 * 音频概览播放按钮
 */
@Composable
fun AudioPlayButtonComposable(pagerState: PagerState) {
    // The width animates over 350ms to 29dp on any page other than 0 and to 0dp on page 0, so the
    // button collapses out of the row on the first page.
    val buttonWidth: Dp by animateDpAsState(
        targetValue = if (pagerState.currentPage != 0) dimenDp(29) else 0.dp,
        animationSpec =  tween(
            easing = FastOutSlowInEasing, durationMillis = 350),
        label = "button width animation"
    )
    // The width is applied before the 12dp start padding, so the padding sits inside the animated
    // width, and clipToBounds keeps the image from drawing outside the box while it shrinks.
    Box(
        modifier = Modifier
            .width(buttonWidth)
            .padding(start = dimenDp(12))
            .clipToBounds()
            .click { RxBus.getInstance().post(SmartCardPlayAudioEvent()) },
        contentAlignment = Alignment.Center
    ) {
        VocImage(R.mipmap.ic_smart_card_audio,
            modifier = Modifier.size(dimenDp(17), dimenDp(13)))
        // A null audio service counts as not playing, so the wave overlay is drawn only when the
        // service exists and reports that it is playing.
        if (SPIInstance.audioPlayService?.isPlaying() == true) {
            audioWaveAnim(modifier = Modifier
                .padding(top = dimenDp(3))
                .size(dimenDp(6)), visible = true)
        }

    }
}
/**
 * Lays out the tab row, audio button and menu icon in a 23dp-high row. The selected tab always
 * matches pagerState.currentPage, and tapping a tab scrolls that same state.
 */
@Composable
fun SmartCardTabRowComposable(dataList: SnapshotStateList<SmartCardSubViewModel>, pagerState: PagerState) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    Row(
        modifier = Modifier
            .padding(horizontal = dimenDp(13))
            .fillMaxWidth()
            .height(dimenDp(23)),

        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // weight(1f) lets the tabs take whatever width remains after the audio button and menu
        // icon. The empty indicator and divider mean the selected tab is marked only by its text
        // style.
        XhnTabRow(
            modifier =
            Modifier
                .fillMaxHeight()
                .weight(1f),
            selectedTabIndex = pagerState.currentPage,
            containerColor = Color.Transparent,
            edgePadding = dimenDpDecimal(0.5),
            divider = {
                // 禁用分隔线
            },
            indicator = {

            }
        ) {
            dataList.forEachIndexed { index, subPage ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        scope.launch {
                            // scrollToPage jumps straight to the tab's page without an animated
                            // swipe.
                            pagerState.scrollToPage(index)
                        }
                    },
                    ) {


                    Box(
                        modifier = Modifier
                            .padding(horizontal = dimenDpDecimal(6.5))
                    ) {
                        VocText(
                            text = subPage.title,
                            color = Color(if (pagerState.currentPage == index) 0xFFFFF2DA else 0xB3FFF2DA),

                            modifier = Modifier.align(alignment = Alignment.Center),
                            fontSize = dimenSp(14),
                            fontWeight = if (pagerState.currentPage == index) FontWeight.Bold else FontWeight.Normal,
                            lineHeight = dimenSp(19)
                        )
                    }
                }
            }
        }

        // The audio button shares the pager state, so its width follows the current page shown by
        // these tabs.
        AudioPlayButtonComposable(pagerState)
        VocImage(R.mipmap.ic_smart_cart_menu,
            modifier = Modifier
                .padding(start = dimenDp(13))

                .size(dimenDp(14), dimenDp(15))
                .click {
                    // The menu icon passes the composition's LocalContext to
                    // SmartCardUtils.handleJump together with true.
                    SmartCardUtils.handleJump(context, true)
                },
            )
    }
}
