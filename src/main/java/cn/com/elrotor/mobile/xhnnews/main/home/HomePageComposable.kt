/*
 * Builds the home screen, where a list of top tabs drives a horizontal pager. The list comes from
 * app config, or from a two-entry default when the config has none. The pager's current page picks
 * the full-screen background color, the top background image, the colors of every tab label and
 * the indicator bar. HomePageComposable creates the tab list and pager state once, and the other
 * composables here take that same SnapshotStateList and PagerState, so they recompose when
 * currentPage changes. Each page renders a news, smart-card, web or placeholder screen by its
 * tab's pageType. On API 28 and later a tab may show a pair of logo images instead of text, and
 * the indicator's bottom padding follows the same choice.
 */
@file:JvmName("HomePageComposables")

package cn.com.elrotor.mobile.xhnnews.main.home

import android.os.Build
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.Lifecycle

import cn.com.elrotor.composebase.composables.NoRippleThemeProvider
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.decimalDimenDp
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.composebase.modifierext.toColor
import cn.com.elrotor.composebase.rxbus.ObserveRxBusEvents
import cn.com.elrotor.composebase.theme.getSourceHanSerifCN
import cn.com.elrotor.composebase.utils.tablayout.TabPosition
import cn.com.elrotor.composebase.utils.tablayout.XhnTab
import cn.com.elrotor.composebase.utils.tablayout.XhnTabRow
import cn.com.elrotor.composebase.utils.tablayout.xhnTabIndicatorOffset
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.beans.TopTabPageType
import cn.com.elrotor.mobile.common.beans.TopTabsData
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.common.x5webview.X5WebViewComposable
import cn.com.elrotor.mobile.common.x5webview.X5WebViewRefreshType
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.main.news.NewsIndicatorComposable
import cn.com.elrotor.mobile.xhnnews.smartcard.home.SmartCardPageComposable

import kotlinx.coroutines.launch

/**
 * Full-screen container whose color is the current tab's background_color. It falls back to
 * "#F3F7FA" when the page has no tab, or the tab has no style or color. Because currentPage is
 * read during composition, a page change recomposes this and swaps the color at once, without
 * animation.
 */
@Composable
fun ChangeBackgroundBox(
    pagerState: PagerState,
    tabList: SnapshotStateList<TopTabsData>,
    content: @Composable () -> Unit
) {
    // 直接计算背景色，确保响应状态变化
    val currentTab = tabList.getOrNull(pagerState.currentPage)
    val backgroundColor = currentTab?.style?.background_color ?: "#F3F7FA"

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor.toColor()),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}


/**
 * 首页
 */
@Composable
fun HomePageComposable(isSelected: MutableState<Boolean>, splashActivityLifecycle: State<Lifecycle.Event>) {
    // Scope tied to this composable and handed to the RxBus registration below; its coroutines are
    // cancelled when HomePageComposable leaves composition.
    val coroutineScope = rememberCoroutineScope()
    NoRippleThemeProvider {
        // Nothing is drawn while the config status is below zero; the tabs are built only once it
        // is zero or more.
        if (AppConfigInstance.appConfigStatus.value.toInt() >= 0) {
            val tabList =
                remember {
                    // remember has no keys, so top_tabs is read once on the first composition past
                    // the status check. A null or empty top_tabs falls back to defaultTopTabs(),
                    // so the list starts with at least one entry.
                    val topTabs = AppConfigInstance.appConfigData?.top_tabs
                    (if (topTabs.isNullOrEmpty()) defaultTopTabs() else topTabs).toMutableStateList()
                }
            // With no tabs there is nothing to page through, so neither the pager nor the RxBus
            // observer is set up.
            if (tabList.isNotEmpty()) {
                val pagerState = rememberPagerState(pageCount = TabCountProvider(tabList))
                // 使用外部Box包裹内容，确保对背景变化的响应
                ChangeBackgroundBox(pagerState, tabList) {
                    HomePageComposableContent(pagerState, tabList, isSelected, splashActivityLifecycle)
                }
                // 监听页面切换
                LaunchedEffect(pagerState.settledPage) {
                }

                // The observer gets the same list and pager state that the UI reads.
                ObserveRxBusEvents(HomePageRxBusRegistration(coroutineScope, tabList, pagerState))

            }
        }
    }
}


@ExperimentalFoundationApi
@Composable
fun HomePageContentComposable(
    pagerState: PagerState,
    tabList: SnapshotStateList<TopTabsData>,
    isSelected: MutableState<Boolean>,
    splashActivityLifecycle: State<Lifecycle.Event>
) {


    // beyondViewportPageCount = 2 keeps up to two pages on each side of the visible one composed,
    // so neighbouring feeds stay alive while swiping.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxSize(),
        beyondViewportPageCount = 2
    ) { page ->
        val isHomeTab = remember { mutableStateOf(isSelected.value && pagerState.currentPage == page) }
        // 增加对currentPage的监听，确保页面切换时isHomeTab能正确更新
        LaunchedEffect(isSelected.value, pagerState.currentPage) {
            // Recomputes the page's flag whenever the outer selection or the current page changes.
            // It starts true only for the current page while the home screen is selected. For
            // example, with isSelected true and currentPage 1, page 1 starts true and pages 0 and
            // 2 start false.
            updateTabSelected(isHomeTab, isSelected, pagerState, page)
        }

        // Indexes the list directly, so the pager's page count must not exceed the list size; page
        // types not listed fall through to else.
        when (tabList[page].pageType) {
            TopTabPageType.XHN -> {
                NewsIndicatorComposable(isHomeTab, splashActivityLifecycle)
            }

            TopTabPageType.SMART_CARD -> {
                nestedScrollEffect()
                SmartCardPageComposable(isHomeTab)
            }

            TopTabPageType.H5 -> {
                // H5 tabs load the tab's own url, with pull-to-refresh driven by Compose.
                X5WebViewComposable(url = tabList[page].url, refreshType = X5WebViewRefreshType.COMPOSE_PULL_TO_REFRESH)
            }

            else -> {
                // Any other page type shows a centered not-found image that fills the page.
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {

                    VocAsyncImage(
                        model = R.mipmap.ic_top_tab_not_found,
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }
        }
    }
}

/**
 * Draws one tab label; a tab is selected when its index equals currentPage. Font size animates
 * from 14 to 17 and line height from 17 to 21 over a 300 ms tween. Logo height moves from 19 to 22
 * dimenDp, and it and the color use the animate functions' default spec.
 */
@ExperimentalFoundationApi
@Composable
fun HomePageTabComposable(
    tabData: TopTabsData,
    tabList: SnapshotStateList<TopTabsData>,
    pagerState: PagerState,
    index: Int
) {
    val isSelected = pagerState.currentPage == index

    // 定义动画过渡规格
    val animationSpec = tween<Float>(durationMillis = 300, delayMillis = 0)

    // 文字颜色动画
    val textColor = animateColorAsState(
        targetValue = (if (isSelected) {
            // Both colors come from the currently selected tab's style, not from tabData, so every
            // label in the row switches palette together when the page changes. The defaults are
            // "#FFFFFFFF" for the selected label and "#80FFFFFF" for the rest.
            val selectedColor = tabList[pagerState.currentPage].style?.text_selected_color
            if (selectedColor.isNullOrEmpty()) "#FFFFFFFF" else selectedColor
        } else {
            val color = tabList[pagerState.currentPage].style?.text_color
            if (color.isNullOrEmpty()) "#80FFFFFF" else color
        }).toColor(),
        label = "textColorAnimation"
    )

    // 文字大小动画
    val fontSize = animateFloatAsState(
        targetValue = if (isSelected) 17f else 14f,
        animationSpec = animationSpec,
        label = "fontSizeAnimation"
    )

    // 行高动画
    val lineHeight = animateFloatAsState(
        targetValue = if (isSelected) 21f else 17f,
        animationSpec = animationSpec,
        label = "lineHeightAnimation"
    )

    // 图片高度动画
    val imageHeight = animateDpAsState(
        targetValue = if (isSelected) 22.dimenDp else 19.dimenDp,
        label = "logoHeightAnimation"
    )
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .heightIn(min = 30.dimenDp),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Below API 28, logos are ignored and the text label always shows; shouldShowLogo uses the
        // same split.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            VocText(
                modifier = Modifier.padding(start = 8.5.decimalDimenDp, end = 8.5.decimalDimenDp, bottom = 4.dimenDp),
                text = tabData.text ?: "",
                color = textColor.value,
                fontSize = fontSize.value.dimenSp,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                fontFamily = getSourceHanSerifCN(),
                lineHeight = lineHeight.value.dimenSp
            )
        } else {
            // 判断logo和logo_selected是否都不为空
            val isLogoEmpty = tabData.logo.isNullOrEmpty()
            val isLogoSelectedEmpty = tabData.logo_selected.isNullOrEmpty()

            // Images are used only when both logo and logo_selected are set, so the selected and
            // unselected states always use the same kind of label; one missing logo falls back to
            // text.
            if (!isLogoEmpty && !isLogoSelectedEmpty) {
                // FillHeight scales the image to the animated height and keeps its aspect ratio,
                // so the width grows with it.
                VocAsyncImage(
                    modifier = Modifier
                        .padding(start = 8.5.decimalDimenDp, end = 8.5.decimalDimenDp, bottom = 4.dimenDp)
                        .height(imageHeight.value),
                    model = if (isSelected) tabData.logo_selected else tabData.logo,
                    contentScale = ContentScale.FillHeight
                )
            } else {
                VocText(
                    modifier = Modifier.padding(start = 8.5.decimalDimenDp, end = 8.5.decimalDimenDp, bottom = 4.dimenDp),
                    text = tabData.text ?: "",
                    color = textColor.value,
                    fontSize = fontSize.value.dimenSp,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                    fontFamily = getSourceHanSerifCN(),
                    lineHeight = lineHeight.value.dimenSp
                )
            }
        }
    }
}

/**
 * Renders the tab row with its container color left Unspecified and selectedTabIndex following
 * currentPage. Each tab's click builds a ScrollToTabAction with its own index on one shared
 * coroutine scope.
 */
@ExperimentalFoundationApi
@Composable
fun HomePageTabRowComposable(
    modifier: Modifier,
    pagerState: PagerState,
    tabList: SnapshotStateList<TopTabsData>
) {
    val pagerCoroutineScope = rememberCoroutineScope()
    XhnTabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier,
        containerColor = Color.Unspecified,
        tabHorizontalPadding = 4.5.decimalDimenDp,
        indicator = @Composable { tabPositions ->
            OptimizedTabIndicator(tabList, pagerState, tabPositions)
        },
        divider = HomePageLambdas.emptyDivider
    ) {
        // Adds one tab per list entry in order, so a tab's index matches its pager page.
        tabList.forEachIndexed { index, tabData ->
            XhnTab(
                selected = pagerState.currentPage == index,
                onClick = ScrollToTabAction(pagerCoroutineScope, pagerState, index),
                text = {
                    TabItemContent(tabData, tabList, pagerState, index).TabItem()
                }
            )
        }
    }
}

/**
 * Fills a strip 209 dimenDp high with the current tab's background image, cropped to fit. A blank
 * or missing URL still yields a transparent box of the same height, so the layout below does not
 * shift.
 */
@Composable
fun HomeTopBackgroundComposable(
    pagerState: PagerState,
    tabList: SnapshotStateList<TopTabsData>
) {
    val currentTab = tabList.getOrNull(pagerState.currentPage)
    val background = currentTab?.style?.background

    if (background.isNullOrBlank()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(209.dimenDp)
                .background(Color.Transparent)
        )
    } else {
        VocAsyncImage(
            model = background,
            modifier = Modifier
                .fillMaxWidth()
                .height(209.dimenDp),
            contentScale = ContentScale.Crop,
            contentDescription = "顶部背景"
        )
    }
}

// Tab指示器
@Composable
fun OptimizedTabIndicator(
    tabList: SnapshotStateList<TopTabsData>,
    pagerState: PagerState,
    tabPositions: List<TabPosition>
) {
    // Reading currentPage here recomposes the indicator on a page change and keys the remembered
    // values below.
    val currentPage = pagerState.currentPage
    // This is recomputed only when the current page changes. The indicator drops its 5dp bottom
    // padding whenever the current tab draws its logo (both logos non-empty, API 28 or later).
    val showsLogo: Boolean = remember(currentPage) { shouldShowLogo(tabList, pagerState) }

    // The padding is 0 when the tab draws logos and 5 dimenDp for text.
    val paddingBottom = remember(showsLogo) { if (showsLogo) 0.dimenDp else 5.dimenDp }

    // Keyed only on currentPage, so a style change on the same page is not picked up until the
    // page changes.
    val finalBrush = remember(currentPage) {
        val indicator = tabList[currentPage].style?.indicator

        // A null indicator list falls back to the two colors 0xFFFF3636 and 0x1AFF3636, which give
        // a gradient.
        val indicatorColors = if (indicator != null) {
            indicator.map {
                it.toColor()
            }
        } else listOf(Color(0xFFFF3636), Color(0x1AFF3636))
        // One color gives a solid bar, and two or more give a left-to-right horizontal gradient.
        // For example, ["#FF0000", "#0000FF"] gives a gradient across the bar's width. An empty
        // list gives SolidColor(Color.Unspecified).
        when (indicatorColors.size) {
            1 -> SolidColor(indicatorColors[0])
            else -> if (indicatorColors.size > 1) Brush.horizontalGradient(indicatorColors) else SolidColor(Color.Unspecified)
        }
    }
    // The outer box spans the row height and is positioned by xhnTabIndicatorOffset from the pager
    // state and tab positions. The bar sits at its bottom start.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .padding(bottom = paddingBottom)
            .xhnTabIndicatorOffset(
                pagerState, tabPositions
            ), contentAlignment = Alignment.BottomStart
    ) {
        // The bar is 4 dimenDp high, inset 8.5 dimenDp at the start and 8 at the end.
        Box(
            modifier = Modifier
                .padding(start = 8.5.decimalDimenDp, end = 8.dimenDp)
                .fillMaxWidth()
                .height(4.dimenDp)
                .background(finalBrush)
        )
    }
}

/**
 * Fallback list of two tabs with ids "1" and "2", used when the config has no top_tabs.
 */
fun defaultTopTabs(): List<TopTabsData> = listOf(
    TopTabsData(
        id = "1",
        title = "新湖南",
        topNavId = "1"
    ),
    TopTabsData(
        id = "2",
        title = "智媒魔方",
        topNavId = "2"
    ),
)

/**
 * Returns true only on API 28 or later when the current tab's logo and logo_selected are both
 * non-empty, as the tab then draws its logo.
 */
fun shouldShowLogo(tabList: SnapshotStateList<TopTabsData>, pagerState: PagerState): Boolean {
    // Reads the tab at currentPage directly, so currentPage must lie within the list.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // null 或者空 返回false. 都不为空 则为true
        !tabList[pagerState.currentPage].logo.isNullOrEmpty() && !tabList[pagerState.currentPage].logo_selected.isNullOrEmpty()
    } else {
        false
    }
}
