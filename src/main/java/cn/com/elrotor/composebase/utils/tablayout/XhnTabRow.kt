/*
 * Wraps the Material scrollable tab row so that tabs share one horizontal text padding and an
 * indicator can follow a pager mid-swipe. XhnTabRow publishes its padding through a composition
 * local that XhnTab reads. An XhnTab composed outside an XhnTabRow therefore gets 0 dp.
 * xhnTabIndicatorOffset fits the row's indicator lambda: it takes the tab positions the row hands
 * in, plus the pager's current page and offset fraction, and turns them into an offset and a width
 * for the indicator.
 */
package cn.com.elrotor.composebase.utils.tablayout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import kotlin.math.abs

/**
 * Same type as Material's TabPosition, so the list ScrollableTabRow passes to the indicator goes
 * straight into xhnTabIndicatorOffset.
 */
typealias TabPosition = androidx.compose.material.TabPosition

/**
 * The 0 dp default applies wherever no XhnTabRow provides a value.
 */
private val LocalTabHorizontalPadding = compositionLocalOf { 0.dp }

/**
 * The app's scrollable tab row: the tabs in [content], [indicator] drawn over them from their
 * positions, [tabHorizontalPadding] on each side of an XhnTab's text.
 */
@Composable
fun XhnTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Transparent,
    edgePadding: Dp = 0.dp,
    tabHorizontalPadding: Dp = 0.dp,
    indicator: @Composable (List<TabPosition>) -> Unit = {},
    divider: @Composable () -> Unit = {},
    content: @Composable () -> Unit
) {
    // The provider wraps the whole row, so every tab composed in content sees this row's padding.
    CompositionLocalProvider(LocalTabHorizontalPadding provides tabHorizontalPadding) {
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = modifier,
            backgroundColor = containerColor,
            contentColor = Color.Unspecified,
            edgePadding = edgePadding,
            indicator = indicator,
            divider = divider,
            tabs = content
        )
    }
}

/** A tab of an XhnTabRow showing [content]. */
@Composable
fun Tab(selected: Boolean, onClick: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    // Fully qualified because this function is itself named Tab; an unqualified call would resolve
    // to this same function and recurse.
    androidx.compose.material.Tab(selected = selected, onClick = onClick, content = content)
}

/** A tab of an XhnTabRow showing [text] with the row's tabHorizontalPadding. */
@Composable
fun XhnTab(selected: Boolean, onClick: () -> Unit, text: @Composable () -> Unit) {
    Tab(selected, onClick) {
        // The padding is read from the composition local when this composes, so it is the nearest
        // enclosing XhnTabRow's tabHorizontalPadding.
        Box(Modifier.padding(horizontal = LocalTabHorizontalPadding.current)) { text() }
    }
}

/** Places an indicator under the pager's tab, sliding towards the next one as the pager scrolls. */
fun Modifier.xhnTabIndicatorOffset(pagerState: PagerState, tabPositions: List<TabPosition>): Modifier = composed {
    // When the list has no tab at the pager's current page, for example an empty list or more
    // pages than tabs, the modifier adds no offset or width.
    val current = tabPositions.getOrNull(pagerState.currentPage) ?: return@composed this
    val fraction = pagerState.currentPageOffsetFraction
    // The sign of the fraction picks the neighbour: positive means moving toward the next page,
    // negative toward the previous. At 0 the previous tab is picked, but the lerp below gives it
    // zero weight. Past either end of the list, current stands in.
    val next = tabPositions.getOrNull(pagerState.currentPage + if (fraction > 0) 1 else -1) ?: current
    // With a current tab at left 0 dp and width 80 dp, a next tab at left 80 dp and width 100 dp,
    // and a fraction of 0.25, the offset is lerp(0, 80, 0.25) = 20 dp and the width is lerp(80,
    // 100, 0.25) = 85 dp. wrapContentSize(BottomStart) pins the indicator to the bottom-left
    // before the offset moves it.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = lerp(current.left, next.left, abs(fraction)))
        .width(lerp(current.width, next.width, abs(fraction)))
}
