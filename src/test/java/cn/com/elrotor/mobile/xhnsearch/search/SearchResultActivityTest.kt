/*
 * Opens SearchResultActivity by its extras and checks its result lists, paging, empty and error
 * tips, channel matches, back and swipe, and the routes its rows open. As each test instance is
 * built, SearchScreenTest writes the JSON files the news server serves into a fresh temporary
 * folder. It then starts a server on them and points ServerConfig.PROPERTY at it, and stops the
 * server after each test. Its helpers wait for rows, load the next page and tap rows; the tests
 * that open pages are a class of their own.
 */
package cn.com.elrotor.mobile.xhnsearch.search

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn
import cn.com.elrotor.mobile.network.ServerConfig
import cn.com.elrotor.mobile.xhnsearch.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import newsserver.NewsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.Pages
import testsupport.RoutedPage
import testsupport.awaitUntil
import testsupport.opened
import testsupport.routeToTestPage
import java.io.File
import java.nio.file.Files

/**
 * Nothing in the program opens SearchResultActivity: the tests start it by its extras "type" and
 * "keyword", against the news server stand-in on data of their own. A test that opens a page is
 * alone in its class: ARouter keeps to the first Application of a JVM.
 */
@RunWith(RobolectricTestRunner::class)
abstract class SearchScreenTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own folder;
     * noMatchShowsNoFoundAndAServerErrorRetries renames a file in it.
     */
    val data = Files.createTempDirectory("searchdata").toFile().apply {
        // Writes the items as one JSON array, making parent folders first: two items a and b give
        // [a,b].
        fun store(path: String, items: List<String>) = File(this, path).apply { parentFile.mkdirs() }.writeText(items.joinToString(",", "[", "]"))
        // Twelve news items hold the keyword and a thirteenth does not; the tests expect only the
        // twelve, ten on the first page and two on the second.
        store("news/local.json", (1..12).map { """{"ID":"f$it","Title":"Flood warning $it","ClassCn":"Hunan","NewsType":"NORMAL_NEWS"}""" } + """{"ID":"b1","Title":"Bridge opens"}""")
        store("news/wenzheng.json", (1..12).map { """{"ID":"wz$it","Title":"Flood question $it"}""" })
        // The ids run 401 to 412, so the twelfth item, at position 11, has id 412.
        store("xiangwen.json", (1..12).map { """{"id":${400 + it},"isNews":1,"title":"Flood help $it","cat_name":"Life"}""" })
    }
    /**
     * Set while the instance is built, before any activity opens, so every request goes to this
     * server.
     */
    private val server = NewsServer(data.toPath()).start().also { System.setProperty(ServerConfig.PROPERTY, it.url()) }

    @After fun stop() = server.stop()

    fun open(type: Int?, keyword: String): SearchResultActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SearchResultActivity::class.java).putExtra("keyword", keyword)
        // Without a type the extra is absent, the case withoutATypeItFindsNothing covers.
        type?.let { intent.putExtra("type", it) }
        return Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get()
    }

    /** The titles on the rows of [list] once it shows [count] of them. */
    fun rows(list: RecyclerView, count: Int): List<String> {
        // Waits for both the adapter count and the laid-out children, as getChildAt reads only
        // rows on screen.
        awaitUntil { list.adapter!!.itemCount == count && list.childCount == count }
        return (0 until count).map { list.getChildAt(it).findViewById<TextView>(R.id.search_item_title)!!.text.toString() }
    }

    fun <T : View> SearchResultActivity.view(id: Int): T = findViewById<T>(id)!!

    fun results(activity: SearchResultActivity, count: Int) = rows(activity.view<RecyclerView>(R.id.searchRecyclerView), count)

    fun loadMore(activity: SearchResultActivity) = activity.view<SmartRefreshLayout>(R.id.mSmartRefreshLayout).run {
        // Waits until no refresh or load runs, so the earlier load has ended before the next is
        // asked for.
        awaitUntil { state == RefreshState.None }
        autoLoadMore()
    }

    /** A finger's tap on the result at [position] (the list's item touch listener takes it, not the row). */
    fun tap(activity: SearchResultActivity, position: Int) {
        val list = activity.view<RecyclerView>(R.id.searchRecyclerView)
        val row = list.layoutManager!!.findViewByPosition(position)!!
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // DOWN then UP at the same point, 10 pixels inside the row's corner, with no time
            // between, which reads as a tap.
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, row.left + 10f, row.top + 10f, 0))
        }
    }
}

class SearchResultActivityTest : SearchScreenTest() {
    @Test
    fun eachSearchListsTheServersMatches() {
        for ((type, title) in listOf(0 to "Flood warning", 3 to "Flood warning", 1 to "Flood help", 2 to "Flood question")) {
            // Types 0 and 3 read the same news list, 1 the xiangwen list and 2 the wenzheng list;
            // each shows ten first.
            assertEquals((1..10).map { "$title $it" }, results(open(type, "flood"), 10))
        }
    }

    @Test
    fun loadMoreAppendsThenSaysThereIsNoMore() {
        for ((type, title) in listOf(0 to "Flood warning", 2 to "Flood question")) {
            val activity = open(type, "flood")
            results(activity, 10)
            loadMore(activity)
            // The second page adds the last two, 10 + 2 = 12, in order.
            assertEquals((1..12).map { "$title $it" }, results(activity, 12))
            val toasts = ShadowToast.shownToastCount()
            loadMore(activity)
            // A third load finds nothing more: exactly one new toast, and the list keeps twelve
            // rows.
            awaitUntil { ShadowToast.shownToastCount() == toasts + 1 }
            assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast())
            assertEquals(12, results(activity, 12).size)
        }
    }

    @Test
    fun noMatchShowsNoFoundAndAServerErrorRetries() {
        val none = open(0, "volcano")
        awaitUntil { none.view<View>(R.id.tips_empty).isShown }
        // No match shows the empty tip with the no-found picture.
        assertEquals(R.mipmap.tips_no_found, shadowOf(none.view<ImageView>(R.id.tips_empty).drawable).createdFromResId)

        // With the file renamed the server has nothing for this search, so the page shows the
        // retry tip; renaming it back before the tap lets the retry succeed.
        File(data, "xiangwen.json").renameTo(File(data, "xiangwen.off"))
        val failed = open(1, "flood")
        awaitUntil { failed.view<View>(R.id.tips_retry).isShown }
        File(data, "xiangwen.off").renameTo(File(data, "xiangwen.json"))
        failed.view<View>(R.id.tips_retry).performClick()
        assertEquals("Flood help 1", results(failed, 10)[0])
        // The tip layer hides once results show.
        assertTrue(!failed.view<View>(R.id.tips_layer).isShown)
    }

    @Test
    fun channelsMatchByNameOrPinyinFiveUntilBrowseAll() {
        val dao = NewsDBHelper.getInstance(ApplicationProvider.getApplicationContext()).getDao(Dingyue_list_xhn::class.java)
        // Seven channels stored in the order given; matches come back in that order.
        listOf("湖南", "湖南卫视", "湖北", "衡阳", "怀化", "株洲", "长沙").forEachIndexed { i, name ->
            dao.create(Dingyue_list_xhn().apply { classId = "c$i"; title = name })
        }
        // Opens a fresh page per keyword and returns the listed channel titles with the browse-all
        // view's visibility.
        fun channels(keyword: String, browseAll: Boolean = false): Pair<List<String>, Int> {
            val activity = open(0, keyword)
            // performClick returns true only if a click listener is set, so the button is wired.
            if (browseAll) assertTrue(activity.view<View>(R.id.mBrowseAllTextView).performClick())
            val list = activity.view<RecyclerView>(R.id.channelRecyclerView)
            return rows(list, list.adapter!!.itemCount) to activity.view<View>(R.id.mBrowseAllTextView).visibility
        }
        // Seven match, only the first five show, and browse-all stays visible to show the rest.
        assertEquals(listOf("湖南", "湖南卫视", "湖北", "衡阳", "怀化") to View.VISIBLE, channels("h")) // seven hold an H
        assertEquals(listOf("湖南", "湖南卫视", "湖北", "衡阳", "怀化", "株洲", "长沙") to View.GONE, channels("h", browseAll = true))
        // A match by name finds the two holding it; with five or fewer matches, browse-all is
        // gone.
        assertEquals(listOf("湖南", "湖南卫视") to View.GONE, channels("湖南"))
        assertEquals(listOf("衡阳") to View.GONE, channels("hengyang"))
        // A keyword no channel matches hides the whole channel block.
        assertEquals(View.GONE, open(0, "flood").view<View>(R.id.search_channel_layout_id).visibility)
    }

    @Test
    fun withoutATypeItFindsNothing() {
        val activity = open(null, "flood")
        awaitUntil { activity.view<View>(R.id.tips_empty).isShown }
        // No request starts: the refresh layout never leaves None.
        assertEquals(RefreshState.None, activity.view<SmartRefreshLayout>(R.id.mSmartRefreshLayout).state)
    }

    @Test
    fun backAndASwipeFromTheLeftEdgeFinish() {
        val activity = open(0, "flood")
        activity.view<View>(R.id.btnBack).performClick()
        assertTrue(activity.isFinishing)

        val swiped = open(0, "flood")
        val width = swiped.window.decorView.width.toFloat()
        swiped.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 300f, 0))
        // A move from 5 pixels off the left edge to 60 % of the width within 50 ms finishes the
        // page.
        swiped.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, width * 0.6f, 300f, 0))
        assertTrue(swiped.isFinishing)
    }
}

class SearchResultOpenTest : SearchScreenTest() {
    @Test
    fun tappingAResultOpensItsPage() {
        // Pages.route and routeToTestPage set the routes the rows open, to pages whose intents the
        // test can read back.
        Pages.route()
        routeToTestPage("/xiangwen/detail")
        val news = open(3, "flood")
        results(news, 10)
        tap(news, 1)
        // Position 1 is the second item, f2.
        assertEquals("f2", opened(Pages.Detail::class.java).getStringExtra("newsID"))

        val questions = open(1, "flood") // a question of the second page
        results(questions, 10)
        loadMore(questions)
        results(questions, 12)
        // Position 11 is the twelfth item, loaded with the second page: id 412.
        tap(questions, 11)
        val detail = opened(RoutedPage::class.java)
        // The question's id and isNews pass as strings and isOpenPl as false; a missing extra
        // would give the default true.
        assertEquals(listOf("412", "1", false), listOf(detail.getStringExtra("id"), detail.getStringExtra("isNews"), detail.getBooleanExtra("isOpenPl", true)))
    }
}
