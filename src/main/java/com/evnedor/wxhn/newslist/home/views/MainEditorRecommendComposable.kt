/*
 * Renders the editor-recommend block of the news list for an EditorViewModel. The class is
 * registered through AutoService as an INewsListComposableService keyed by the EditorViewModel
 * class name. Its content stacks the banner block from EditorViewComposable above a three-page
 * text pager, grey rules, the bold title and an editor byline panel. EditorViewComposable draws a
 * header with a "more" action and, when data is non-empty, a looping HorizontalPager of
 * EditorBannerItemViewModel cards. Each card opens its router on tap, and a Timer auto-advances
 * the pager only while the item's composableStatus is ON_RESUMED. The top-level
 * MainEditorRecommendComposable function only forwards to EditorViewComposable.
 */
package com.evnedor.wxhn.newslist.home.views

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.dimen.textSizeSp
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.composebase.theme.AppTheme
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel
import cn.com.elrotor.mobile.common.commonview.editorview.recyclerview.EditorBannerItemViewModel
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.evnedor.wxhn.newslist.R
import com.google.auto.service.AutoService
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch

/**
 * List-item provider for EditorViewModel. The list framework discovers it through the AutoService
 * registration, so the class keeps a no-argument constructor.
 */
@ExperimentalFoundationApi
@AutoService(INewsListComposableService::class)
class MainEditorRecommendComposable : INewsListComposableService<EditorViewModel> {

    /**
     * Type key for this provider: the fully qualified name of EditorViewModel, for example
     * cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel.
     */
    override fun getType() = EditorViewModel::class.java.name

    /**
     * Color.value is Compose's packed 64-bit ULong. For an sRGB colour such as White, the ARGB
     * bits sit in the upper 32 bits, and toLong keeps that bit pattern unchanged.
     */
    override val backgroundColor: Long = Color.White.value.toLong()

    /**
     * The lambda receives the item as it. Every child below reads its fields directly, so the
     * whole block recomposes when the item passed in changes.
     */
    override val content: @Composable() (EditorViewModel) -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // With one argument this call resolves to the top-level composable function of the
            // same name, not to this class's constructor, which takes no arguments.
            MainEditorRecommendComposable(it)
            // rememberPagerState { 3 } fixes the page count at three. Each page shows it.title on
            // a light grey background inside a pager that is 60 dp high.
            HorizontalPager(rememberPagerState { 3 }, Modifier.height(60.dp)) { page ->
                Text(
                    text = it.title,
                    modifier = Modifier
                        .background(Color(0xffd9d9d9))
                        .padding(start = 10.dp, end = 10.dp)
                )
            }
            // A 1 dp grey rule separates the pager from the bold title below it.
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xffd9d9d9)))
            // The title in dark grey at 16 sp bold, inset 10 dp at the sides and 20 dp from the
            // rule above.
            Text(
                text = it.title,
                color = Color(0xff333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(start = 10.dp, end = 10.dp, top = 20.dp)
            )
            // Padding comes before background in this modifier chain, so the 10 dp margins stay
            // white and only the inner area is drawn grey.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp, start = 10.dp, end = 10.dp)
                    .background(Color(0xffeeeeee))
            ) {
                Column(modifier = Modifier.padding(8.dp)) {
                    // The editor's nickname follows the fixed label. The title is then repeated
                    // below it in 14 sp.
                    Text(
                        text = "编辑：${it.post_user_nickname}",
                        fontSize = 12.sp,
                        color = Color(0xff999999),
                        modifier = Modifier.padding(end = 8.dp)
                    )
                    Text(
                        text = it.title,
                        fontSize = 14.sp,
                        color = Color(0xff333333),
                        modifier = Modifier.padding(top = 10.dp)
                    )
                }

            }

            // Closing 1 dp rule in a lighter grey, which ends this item visually.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color(0xfff5f5f5))
            )
        }
    }

    override fun bindModel(model: EditorViewModel) {

    }

    /**
     * The content above already ends with its own 1 dp rule, so no extra divider is requested from
     * the list.
     */
    override fun needDivider(): Boolean {
        return false
    }
}

/**
 * Draws a 207-scaled-dp background image, then lays the header row and banner pager over it. Both
 * sit in a Box aligned to the top start, and everything is wrapped in AppTheme.
 */
@ExperimentalFoundationApi
@Composable
fun EditorViewComposable(
    item: EditorViewModel,
) {
    // context is captured for the click handlers. scope survives recompositions and lets the
    // background timer call the suspending pager animation.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // size is the modulus that maps the pager's huge index range onto data. It is zero for an
    // empty list, so the pager is only built inside the isNotEmpty branch, where index % size
    // cannot divide by zero.
    val size = item.data.size
    AppTheme {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // FillBounds stretches the background art to the full width and a fixed 207 scaled dp,
            // ignoring its aspect ratio. The cards are then drawn over it.
            AsyncImage(
                model = R.mipmap.bg_list_zbtj,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(207.scaledDp),
                contentScale = ContentScale.FillBounds,
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.scaledDp, bottom = 10.scaledDp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Header row: a point icon, the section label, and the "more" action pushed to the
                // end.
                Row(
                    modifier = Modifier
                        .padding(start = 13.scaledDp, end = 13.scaledDp, bottom = 10.scaledDp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
                ) {
                    AsyncImage(
                        model = R.mipmap.icon_zbtj_point,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 3.scaledDp)
                            .size(12.scaledDp),
                    )
                    // weight(1f) makes the label take all remaining width, which pushes the more
                    // action to the right edge.
                    Text(
                        "主编推荐",
                        Modifier.weight(1f),
                        color = Color(0xFFB97748),
                        fontSize = 15.scaledSp(),
                        fontWeight = FontWeight.Bold
                    )

                    // Tapping "more" picks one of three outcomes in order. With isUpdateTitle it
                    // updates the fragment title with titleData. Otherwise, with isScrollToTop, it
                    // scrolls to top. Otherwise it opens the news detail for the same label, so
                    // isUpdateTitle wins when both flags are set.
                    Row(
                        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.clickable {
                            // The fragment service is loaded and force-unwrapped before any branch
                            // runs. If load returns null, the tap throws a NullPointerException,
                            // even on the branch that only opens news detail.
                            val fragmentService: INewsListFragmentService =
                                VocServiceLoader.load(INewsListFragmentService::class.java)!!
                            if (item.isUpdateTitle) {
                                fragmentService.updateTitle(
                                    "主编推荐",
                                    item.titleData
                                )
                            } else if (item.isScrollToTop) {
                                fragmentService.scrollToTop("主编推荐")
                            } else {
                                // The news service is looked up only on this branch, at tap time,
                                // and is also force-unwrapped.
                                val service = VocServiceLoader.load(INewsService::class.java)!!
                                service.openNewsDetail(context, "主编推荐")
                            }
                        }) {
                        Text(
                            "更多",
                            color = Color(0xFFB97748), fontSize = 12.scaledSp()
                        )
                        AsyncImage(
                            model = R.mipmap.icon_zbtj_arrow,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 3.scaledDp)
                                .width(4.scaledDp)
                                .height(7.scaledDp),
                        )

                    }

                }

                // With an empty list, the header is still drawn but no pager or timer is created.
                if (item.data.isNotEmpty()) {
                    // Start far from page 0 so the looping pager can also be swiped backwards
                    val pagerState = rememberPagerState(initialPage = size * 10) { Int.MAX_VALUE }

                    // Pages map to data as index % size. With 4 items, the initial page 40 shows
                    // data[0], page 41 shows data[1] and page 39 shows data[3]. The 21-scaled-dp
                    // end padding lets the next card peek in, and key = null keys pages by index.
                    // The cast to EditorBannerItemViewModel throws if data holds any other type.
                    HorizontalPager(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 13.scaledDp),
                        state = pagerState,
                        contentPadding = PaddingValues(end = 21.scaledDp),
                        pageSpacing = 4.scaledDp,
                        key = null
                    ) { index ->
                        val bannerItem = item.data[index % size] as EditorBannerItemViewModel
                        // The whole card column is clickable, so a tap anywhere on the image or
                        // title opens the item.
                        Column(
                            modifier = Modifier.clickable {
                                // The item's router is opened with the composition's context.
                                IntentUtil.openRouter(context, bannerItem.router)
                            }
                        ) {
                            // A fixed 159-scaled-dp card height keeps every page the same size,
                            // whatever the image's proportions.
                            Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(159.scaledDp)
                            ) {
                                Box {
                                    // ypic is cropped to fill the card, and default_pic is painted
                                    // while the image loads.
                                    AsyncImage(
                                        model = bannerItem.ypic,
                                        contentDescription = null,
                                        modifier = Modifier.fillMaxSize(),
                                        placeholder = rememberAsyncImagePainter(
                                            ContextCompat.getDrawable(
                                                context,
                                                R.drawable.default_pic
                                            )
                                        ),
                                        contentScale = ContentScale.Crop
                                    )
                                    // A 60-scaled-dp scrim at the card bottom fades from
                                    // transparent to 0x99 alpha black (153/255, about 60% opacity)
                                    // so the white title stays readable.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(60.scaledDp)
                                            .align(Alignment.BottomCenter)
                                            .background(
                                                Brush.verticalGradient(
                                                    listOf(
                                                        Color(0),
                                                        Color(0x99000000)
                                                    )
                                                )
                                            )
                                    ) {
                                        // The font size scales base 14 with the app-wide text size
                                        // progress. sTextSizeProgress.value is force-unwrapped, so
                                        // it must be set before the card composes. Titles longer
                                        // than two lines are cut with an ellipsis.
                                        Text(
                                            text = bannerItem.title.toString(),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(
                                                    horizontal = 12.scaledDp,
                                                    vertical = 7.scaledDp
                                                )
                                                .align(Alignment.BottomCenter),
                                            color = Color.White,
                                            fontSize = textSizeSp(
                                                14,
                                                BaseApplication.sTextSizeProgress.value!!
                                                    .toInt()
                                            ),
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 2
                                        )
                                    }
                                }
                            }
                        }

                        // Auto-advance the banner every 3.5 s while the list is resumed
                        DisposableEffect(Unit, pagerState.currentPage, item.composableStatus.value) {
                            // A new Timer is created whenever a key changes, that is on every page
                            // change or status change, and the old one is cancelled in onDispose.
                            // So the 3.5 s countdown restarts after each swipe or auto-advance.
                            val timer = Timer()
                            // The arguments are (task, 3500, 3500): the first run comes after 3.5
                            // s and then every 3.5 s, on the Timer's own background thread.
                            timer.schedule(object : TimerTask() {
                                override fun run() {
                                    // The task runs off the UI thread, so it launches into the
                                    // composition's scope to call the suspending
                                    // animateScrollToPage there.
                                    scope.launch {
                                        // Status is checked at each tick rather than when the
                                        // timer is made, so a paused list simply skips ticks
                                        // without rebuilding the timer.
                                        if (item.composableStatus.value == ComposableStatus.ON_RESUMED) {
                                            // The page count is Int.MAX_VALUE and the start is
                                            // size * 10, so moving one page forward at a time does
                                            // not reach the end in practice.
                                            pagerState.animateScrollToPage(
                                                pagerState.currentPage + 1
                                            )
                                        }
                                    }
                                }
                            }, 3500, 3500)

                            // Cancelling here stops the old schedule when a key changes or the
                            // page leaves composition, so ticks from a stale timer do not pile up.
                            onDispose {
                                timer.cancel()
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Called by the class's content lambda; it adds nothing beyond EditorViewComposable.
 */
@ExperimentalFoundationApi
@Composable
fun MainEditorRecommendComposable(item: EditorViewModel) {
    EditorViewComposable(item = item)
}
