/*
 * Builds a full-screen column whose outer vertical scroll moves a measured header off screen above
 * a content area sized to the viewport. The root column's fling and nested scrolling go through
 * ExtraParentDownFlingTransferToChildFlingBehavior and ParentPriorScrollNestedScrollConnection.
 * These share the root scroll state and a coroutine scope, and the fling behavior also gets
 * lambdas for the header height and the child list state. The activity window is switched to
 * edge-to-edge drawing, and as the outer scroll position changes the status bar color is updated
 * or the callbacks are notified.
 */
package cn.com.elrotor.composebase.composables.parentpriorscrollcolumn

import android.app.Activity
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * top is drawn in a Box underneath the spacer, header and content; getChildLazyListState is only
 * read through a remembered wrapper handed to the fling behavior.
 */
@Composable
fun ParentPriorScrollColumn(
    getChildLazyListState: () -> LazyListState,
    top: @Composable () -> Unit = {},
    showSpacer : Boolean = true,
    fitWindowInsets: Boolean = false,
    onCanScrollBackwardChanged: ((Boolean) -> Unit)? = null,
    onThresholdChanged:((Boolean) -> Unit)? = null,
    header: @Composable ColumnScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The cast requires LocalContext to be an Activity itself, or it throws; these window calls
    // run again on every recomposition.
    val activity = LocalContext.current as Activity
    //去除操作系统自带的windowInsets
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    //设置操作系统状态栏填充颜色
    activity.window.setStatusBarColor(Color.Transparent.toArgb())
    //状态栏字体深色还是浅色
    val windowInsetsController = WindowInsetsControllerCompat(activity.window, LocalView.current)
    windowInsetsController.isAppearanceLightStatusBars = true

    //状态栏高度
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    // Header height in pixels, 0 until the first layout pass; written by onGloballyPositioned and
    // read by the fling behavior and the threshold effect.
    var headerHeight by remember { mutableIntStateOf(0) }
    //根 Column 的滚动状态
    val rootScrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // With fitWindowInsets, statusBarsPadding shrinks maxHeight before containerHeight is read
    // from it.
    BoxWithConstraints(modifier = Modifier
        .then(if (fitWindowInsets) Modifier.statusBarsPadding() else Modifier)
        .then(Modifier.fillMaxSize())) {

        val containerHeight = this.maxHeight

        // The lambda reads headerHeight state when called, so the fling behavior sees later
        // measurements without being rebuilt.
        val getHeaderHeight = remember {{headerHeight}}
        // Keyed on the parameter, so passing a new getter yields a new wrapper.
        val getChildListState =
            remember(getChildLazyListState) { { getChildLazyListState() } }
        Column(
            modifier = Modifier
                .verticalScroll(
                    state = rootScrollState,
                    // 内层（列表）Column滑动时触发根Column滑动才需要  根Column的惯性滑动继承给（传导给）列表
                    flingBehavior = ExtraParentDownFlingTransferToChildFlingBehavior(
                        activity,
                        coroutineScope,
                        rootScrollState,
                        getHeaderHeight,
                        getChildListState
                    )
                ).nestedScroll(
                    ParentPriorScrollNestedScrollConnection(
                        rootScrollState,
                        coroutineScope
                    )
                )
        ) {
            Box(modifier = Modifier) {
                top()
                Column {
                    if (showSpacer) {
                        Spacer(Modifier.height(statusBarHeight))
                    }
                    // The remembered callback keeps one lambda instance across recompositions and
                    // stores the measured height in pixels.
                    Column(
                        modifier = Modifier.onGloballyPositioned(
                            remember {
                                //记录header高度
                                { coordinates: LayoutCoordinates ->
                                    headerHeight = coordinates.size.height
                                }
                            }
                        )
                    ){
                        header.invoke(this)
                    }
                    // Example: status bar 24dp, header 200dp, viewport 800dp gives 24 + 200 + 776
                    // = 1000dp of content, so the root scrolls at most 200dp, exactly the header;
                    // without the spacer the range is 176dp.
                    Column(
                        modifier = Modifier.height(containerHeight - statusBarHeight)
                    ) {
                        content.invoke(this)
                    }
                }
            }
        }
    }


    //根Column滚动是否越过header高度，通知回调并切换状态栏颜色
    LaunchedEffect(rootScrollState.value) {
        if(onThresholdChanged != null) {
            // Both sides are pixels, and the maximum scroll normally equals the header height, so
            // true is reported only once the header is fully scrolled off; while headerHeight is
            // still 0, the else branch runs even at scroll 0.
            if (rootScrollState.value < headerHeight) {
                onThresholdChanged.invoke(false)
                activity.window.setStatusBarColor(
                    Color.Transparent.toArgb()
                )
            } else {
                onThresholdChanged.invoke(true)
                activity.window.setStatusBarColor(
                    Color.White.toArgb()
                )
            }
        }
    }


    //如果样式只是在最顶上和非顶部变化时，直接用LaunchedEffect处理
    LaunchedEffect(rootScrollState.canScrollBackward) {
        // When this callback is given, the color is not set here; otherwise it is white whenever
        // the root has scrolled away from the top and transparent at the top.
        if(onCanScrollBackwardChanged != null) {
            onCanScrollBackwardChanged.invoke(rootScrollState.canScrollBackward)
        } else {
            if (rootScrollState.canScrollBackward) {
                //处理状态栏逻辑
                activity.window.setStatusBarColor(
                    Color.White.toArgb()
                )
            } else {
                //处理状态栏逻辑
                activity.window.setStatusBarColor(Color.Transparent.toArgb())
            }
        }
    }
}
