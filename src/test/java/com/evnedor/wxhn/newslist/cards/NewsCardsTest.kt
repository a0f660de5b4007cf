/*
 * Three Robolectric tests show the card columns of the news server and check each card kind, its
 * taps and its paging. Each test sits in its own subclass of CardColumnTest, which holds the
 * server rule, the per-test route setup and the rows list. show lays out a column and fills rows,
 * and card then searches those rows for a view type. Each check taps a view and reads the Intent
 * that opened returns for the expected page class. show must run before any card call, because
 * rows is lateinit.
 */
package com.evnedor.wxhn.newslist.cards

import android.os.Looper
import android.view.View
import cn.com.elrotor.composebase.newslist.composablemanager.NewsListComposableView
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import cn.com.elrotor.mobile.common.beans.Witness
import cn.com.elrotor.mobile.video.VideoPlayer
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import com.evnedor.wxhn.newslist.home.views.duanshipin.DuanShiPinView
import com.evnedor.wxhn.newslist.home.views.duanshipin.DuanShiPinViewItemView
import com.evnedor.wxhn.newslist.home.views.editor.EditorSubView
import com.evnedor.wxhn.newslist.home.views.functionmenu.FunctionMenuView
import com.evnedor.wxhn.newslist.home.views.hot24newsviews.Hot24VideoView
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanView
import com.evnedor.wxhn.newslist.home.views.jingxuansmall.JingXuanSmallView
import com.evnedor.wxhn.newslist.home.views.jingxuansmall.JingxuanSmallViewItemView
import com.evnedor.wxhn.newslist.home.views.jingxuanvertical.JingXuanVerticalView
import com.evnedor.wxhn.newslist.home.views.listcard.ListCardView
import com.evnedor.wxhn.newslist.home.views.rewen.ReWenView
import com.evnedor.wxhn.newslist.home.views.video.VideoView
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiSubSingleHorView
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTimeLineTextView
import com.evnedor.wxhn.newslist.home.views.zhuanti.dantuhenghua.ZhuantiSinglePictureHorizontalScrollView
import com.evnedor.wxhn.newslist.home.views.zhuanti.duotuhenghua.ZhuantiMultiplePictureHorizontalScrollView
import com.evnedor.wxhn.newslist.home.views.zhuanti.kuaisuzhuanti.ZhuantiQuickView
import com.evnedor.wxhn.newslist.home.views.zhuanti.shijianzhou.ZhuantiTimeLineView
import com.evnedor.wxhn.newslist.home.views.zhuanti.wenzhangkapian.ZhuantiArticalCardView
import com.evnedor.wxhn.newslist.home.views.zhuanti.wenzhangkapian.ZhuantiArticalCardViewModel
import com.evnedor.wxhn.newslist.home.views.zhuanti.zhuantidatu.ZhuantiBigPicView
import com.github.vipulasri.timelineview.TimelineView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.NewsServerRule
import testsupport.Pages
import testsupport.awaitUntil
import testsupport.findAll
import testsupport.opened
import testsupport.semanticsNodes
import testsupport.showColumn
import testsupport.text
import java.time.Duration

/**
 * The card columns of the news server stand-in (two cards of each kind), shown by the list as the
 * program makes it: each card kind shows, a tap opens its route with the item's extras, and the
 * pager and timeline cards page through their items. One test a class: ARouter and Compose keep
 * to the first Application of a JVM, and Robolectric makes one a test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h20000dp")
abstract class CardColumnTest {
    @get:Rule val server = NewsServerRule()

    /**
     * Runs before every test body, so the setup from Pages.route is in place before show opens a
     * column and before any tap.
     */
    @Before
    fun routes() = Pages.route()

    /**
     * Filled by show and read by card. Calling card before show throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rows: List<View>

    /** Shows the column; returns each row's kind: its view, or the view or first text of its Compose card. */
    fun show(classId: String, count: Int): Map<String, Int> {
        // getChildAt sees only the children the RecyclerView has attached. All count rows must
        // therefore be laid out at once, and the 20000dp-tall screen in @Config gives them room.
        val list = showColumn(classId, count)
        rows = (0 until count).map { list.recyclerView.getChildAt(it) }
        // A Compose row is named after the first of three wrapped view types found inside it, or
        // else after the first non-empty semantics text. If no node has text, first throws.
        // groupingBy then counts rows per name, so ten rows of five kinds give five entries of 2.
        return rows.map { row ->
            if (row !is NewsListComposableView) row.javaClass.simpleName
            else listOf(ZhuantiTimeLineView::class.java, EditorSubView::class.java, VideoView::class.java)
                .firstNotNullOfOrNull { type -> findAll<View>(row).firstOrNull { type.isInstance(it) } }?.javaClass?.simpleName
                ?: semanticsNodes(row).first { it.text().orEmpty().isNotEmpty() }.text().orEmpty()
        }.groupingBy { it }.eachCount()
    }

    /**
     * Matches are flattened in row order. card<T>(1) is therefore the second card of that type
     * down the list, and an index past the last match throws IndexOutOfBoundsException. reified
     * lets findAll search by T at run time.
     */
    inline fun <reified T : View> card(index: Int = 0): T = rows.flatMap { findAll<T>(it) }[index]

    /**
     * Advances the paused main looper's clock by ms and runs every task posted to come due in that
     * time. This is how the auto-turning pagers and flippers move without real waiting.
     */
    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

}

class TopicCardsTest : CardColumnTest() {
    @Test
    fun topicCards() {
        // Ten rows: five topic card kinds, two of each.
        assertEquals(mapOf("ZhuantiBigPicView" to 2, "ZhuantiArticalCardView" to 2, "ZhuantiTimeLineView" to 2,
            "ZhuantiSinglePictureHorizontalScrollView" to 2, "ZhuantiMultiplePictureHorizontalScrollView" to 2), show("cards_topics", 10))
        // The first big-picture card's more button opens the topic page with its own id.
        card<ZhuantiBigPicView>().dataBinding.moreView.performClick()
        assertEquals("zb1", opened(Pages.Zhuanti::class.java).getStringExtra("id"))
        card<ZhuantiArticalCardView>().dataBinding.run {
            // The article card binds its item count and the duration as text.
            assertEquals(listOf("共3篇资讯", "01:35"), listOf(countView.text.toString(), durationView.text.toString()))
            picView.performClick() // the first item, a video
        }
        // benVideoParams is a JSON string, so the check only looks for the item id inside it.
        assertTrue(opened(Pages.VideoDetail::class.java).getStringExtra("benVideoParams")!!.contains("zc1-1"))

        val timeline = card<ZhuantiTimeLineView>()
        val entries = findAll<ZhuantiTimeLineTextView>(timeline)
        assertEquals(3, entries.size)
        // Only the last of the three timeline entries hides its bottom line. INVISIBLE keeps the
        // line's space in the layout, so the entry heights stay equal.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE), entries.map { it.dataBinding.bottomLine.visibility })
        // The second entry opens the detail page of its own news id, zt1-2.
        entries[1].dataBinding.root.performClick()
        assertEquals("zt1-2", opened(Pages.Detail::class.java).getStringExtra("newsID"))
        timeline.dataBinding.titleAndMore.performClick()
        assertEquals("zt1", opened(Pages.Zhuanti::class.java).getStringExtra("id"))

        // Index 1 is the second single-picture card, so its title opens zs2, not zs1.
        card<ZhuantiSinglePictureHorizontalScrollView>(1).dataBinding.titleLayout.performClick()
        assertEquals("zs2", opened(Pages.Zhuanti::class.java).getStringExtra("id"))
        // The third sub-item of the first single-picture card opens zs1-3.
        findAll<ZhuantiSubSingleHorView>(card<ZhuantiSinglePictureHorizontalScrollView>())[2].dataBinding.root.performClick()
        assertEquals("zs1-3", opened(Pages.Detail::class.java).getStringExtra("newsID"))
        card<ZhuantiMultiplePictureHorizontalScrollView>().dataBinding.titleAndMore.performClick()
        assertEquals("zm1", opened(Pages.Zhuanti::class.java).getStringExtra("id"))

        // The timeline row rebound to zt2 shows and opens zt2.
        (rows.first { findAll<ZhuantiTimeLineView>(it).isNotEmpty() } as NewsListComposableView).setData(card<ZhuantiTimeLineView>(1).viewModel)
        idle(500)
        // rows still holds the same row objects. findAll reads their current children, so index 0
        // now finds the view bound to zt2.
        card<ZhuantiTimeLineView>().dataBinding.titleAndMore.performClick()
        assertEquals("zt2", opened(Pages.Zhuanti::class.java).getStringExtra("id"))
        // Cards without a collection, a topic or a topic's item list bind; a tap falls back to the first topic item.
        card<ZhuantiBigPicView>(1).run {
            // With the topic's news list nulled, rebinding gives an empty adapter rather than
            // failing.
            setData(viewModel.apply { topic.news = null })
            assertEquals(0, dataBinding.recyclerView.adapter!!.itemCount)
        }
        card<ZhuantiArticalCardView>(1).run {
            viewModel.collection = null
            dataBinding.picView.performClick()
            assertTrue(opened(Pages.VideoDetail::class.java).getStringExtra("benVideoParams")!!.contains("zc2-1"))
            // A fresh model with neither a collection nor a topic still binds, and shows a count
            // of zero.
            setData(ZhuantiArticalCardViewModel().apply { collection = null; topic = null })
            assertEquals("共0篇资讯", dataBinding.countView.text.toString())
        }
    }

}

class PickCardsTest : CardColumnTest() {
    @Test
    fun pickAndMenuCards() {
        // Ten rows: two of each pick and menu card kind.
        assertEquals(mapOf("JingXuanView" to 2, "JingXuanSmallView" to 2, "JingXuanVerticalView" to 2, "ZhuantiQuickView" to 2,
            "FunctionMenuView" to 2), show("cards_picks", 10))
        val picks = card<JingXuanView>().dataBinding.ultraViewPager
        // The pager starts on its first page. 5100 ms is just past one 5 s turn, and the check
        // only asks for a page past 0, since the pager loops.
        assertEquals(0, picks.currentItem)
        idle(5100) // the pager turns every 5 s, and loops
        assertTrue(picks.currentItem > 0)
        // Even after the turn, the click area opens jx1.
        card<JingXuanView>().dataBinding.clickArea.performClick()
        assertEquals("jx1", opened(Pages.Detail::class.java).getStringExtra("newsID"))

        val quick = card<ZhuantiQuickView>().dataBinding
        val shown = quick.ultraViewPager.currentItem
        // The quick card's title follows the pager's page. With shown = 0 the title is "zq1 item
        // 1" and a tap opens zq1-1.
        assertEquals("zq1 item ${shown + 1}", quick.currentTitle.text.toString())
        quick.currentTitle.performClick()
        assertEquals("zq1-${shown + 1}", opened(Pages.Detail::class.java).getStringExtra("newsID"))
        // The header opens the topic itself, zq1.
        quick.header.performClick()
        assertEquals("zq1", opened(Pages.Zhuanti::class.java).getStringExtra("id"))

        findAll<JingxuanSmallViewItemView>(card<JingXuanSmallView>())[1].run { // no router: the tap opens nothing
            viewModel.router = null
            dataBinding.root.performClick()
        }
        // The first small pick is a video, so it opens the video detail with js1-1 in its params.
        findAll<JingxuanSmallViewItemView>(card<JingXuanSmallView>())[0].dataBinding.root.performClick()
        assertTrue(opened(Pages.VideoDetail::class.java).getStringExtra("benVideoParams")!!.contains("js1-1"))
        // The second vertical card's detail view opens its own id, jv2.
        card<JingXuanVerticalView>(1).dataBinding.detailView.performClick()
        assertEquals("jv2", opened(Pages.Detail::class.java).getStringExtra("newsID"))

        // requireViewById throws if the menu card has no such RecyclerView, which fails the test
        // at once.
        val menu = card<FunctionMenuView>().requireViewById<androidx.recyclerview.widget.RecyclerView>(com.evnedor.wxhn.newslist.R.id.mRecyclerView)
        // Tapping the first menu entry opens the column page with parent c1 and records a Monitor
        // event with the xiangshiting_function prefix.
        menu.getChildAt(0).performClick()
        assertEquals("c1", opened(Pages.Column::class.java).getStringExtra("ParentID"))
        assertTrue(Monitor.getInstance().events.any { it.startsWith("xiangshiting_function") })
    }

}

class HotCardsTest : CardColumnTest() {
    @Test
    fun listHotArticleVideoAndShortVideoCards() {
        // ListCardView counts four rows because both the hot lists and the city lists use it.
        // Indices 0 and 1 are hot cards, 2 and 3 city cards.
        assertEquals(mapOf("ListCardView" to 4, "ReWenView" to 2, "Hot24VideoView" to 2, "DuanShiPinView" to 2), show("cards_hot", 10))
        val hot = card<ListCardView>().dataBinding
        assertEquals(1, hot.titleSwitcher.displayedChild) // no title: the hot-list picture
        // Five rows at three a page give (5 + 2) / 3 = 2 flipper pages.
        assertEquals(2, hot.viewFlipper.childCount) // five rows, three a page
        // On the first page, the first row's timeline has no start line and the next two do.
        assertEquals(listOf(false, true, true), findAll<TimelineView>(hot.viewFlipper.getChildAt(0)).map { it.hasStartLine() })
        // After 4100 ms the flipper has moved to its second page.
        idle(4100)
        assertEquals(1, hot.viewFlipper.displayedChild)
        hot.more.performClick()
        assertEquals("hour24", opened(Pages.Channel::class.java).getStringExtra("keyword"))

        val city = card<ListCardView>(2).dataBinding
        // card(2) is the third ListCardView in row order, the first city card.
        assertEquals("Cities 1", city.titleText.text.toString())
        val cityRows = findAll<BaseNewsListItemView<*, *>>(city.viewFlipper.getChildAt(0))
        // Each row routes by its own link type. The first opens the city choice web page, and the
        // second opens a detail page.
        cityRows[0].dataBinding.root.performClick() // linkType 0: the city choice page
        assertTrue(opened(Pages.Web::class.java).getStringExtra("url")!!.contains("citySelection"))
        cityRows[1].dataBinding.root.performClick()
        assertEquals("cc1-2", opened(Pages.Detail::class.java).getStringExtra("newsID"))
        // The city tap also records a Monitor event with the city_card_list prefix.
        assertTrue(Monitor.getInstance().events.any { it.startsWith("city_card_list") })
        city.more.performClick()
        assertEquals("hncity", opened(Pages.Channel::class.java).getStringExtra("keyword"))

        // Only the first hot-article card shows its type tag. The second hides it with GONE, which
        // frees its space.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(card<ReWenView>(0), card<ReWenView>(1)).map { it.binding.typeTag.visibility })
        card<ReWenView>().binding.root.performClick()
        assertEquals("rw1", opened(Pages.Detail::class.java).getStringExtra("newsID"))

        val video = card<Hot24VideoView>().binding
        // A tap on the video view starts the server's file in the VideoPlayer singleton, whose
        // playingUrl the check reads.
        video.videoView.performClick()
        assertEquals(server.server.url() + "files/welcome1.mp4", VideoPlayer.getInstance().playingUrl)
        // The title opens the video detail page instead of playing in place.
        video.tvTitle.performClick()
        assertTrue(opened(Pages.VideoDetail::class.java).getStringExtra("benVideoParams")!!.contains("hv1"))

        val shortVideos = card<DuanShiPinView>()
        // The second short video opens the witness page with its own id, its zero-based index as
        // the string "1", and all three videos of the card.
        findAll<DuanShiPinViewItemView>(shortVideos)[1].dataBinding.root.performClick()
        opened(Pages.Witness::class.java).run {
            assertEquals(listOf("sv1-2", "1"), listOf(getStringExtra("witnessId"), getStringExtra("index")))
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            assertEquals(listOf("sv1-1", "sv1-2", "sv1-3"), (getSerializableExtra("videoList") as List<Witness>).map { it.id })
        }
        // The card's detail button opens the same page marked as coming from the news list, with
        // only the first video in its list.
        shortVideos.dataBinding.detail.performClick()
        opened(Pages.Witness::class.java).run {
            assertTrue(getBooleanExtra("isFromNewsList", false))
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            assertEquals(listOf("sv1-1"), (getSerializableExtra("videoList") as List<Witness>).map { it.id })
        }
        // Opening the witness pages left the player's url non-empty.
        assertFalse(VideoPlayer.getInstance().playingUrl.isNullOrEmpty())

        card<Hot24VideoView>().run { // rebound to hv2, which has no video: its title, and no tap to play
            // Rebinding to the second hot video's view model updates the title and leaves the
            // video view without a click listener.
            setData(card<Hot24VideoView>(1).viewModel)
            assertEquals("Hot video two", binding.tvTitle.text.toString())
            assertFalse(binding.videoView.hasOnClickListeners())
        }
    }
}
