/*
 * Checks the news tab's NewsIndicatorFragment against a local news server. It covers the column
 * tabs and pager, paging events sent over RxBus, the column manager, columns kept between loads,
 * the city column placed by location, jump events and the no-network tip. Each test shows the tab
 * through testsupport.showNewsTab, keeping the controller in host and the fragment in fragment,
 * and reads the pager's page titles as the shown columns. post() sends an event and runs the main
 * looper for 200 ms, so subscribers on the main thread act before the assertions. stop() destroys
 * the host, then stops whichever server is current.
 */
package cn.com.elrotor.mobile.xhnnews.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.composebase.newslist.GoNextFragment
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.tips.NoNetworkActivity
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData
import cn.com.elrotor.mobile.common.rxbusevent.DisNewColumnEvent
import cn.com.elrotor.mobile.common.rxbusevent.JumpColumnEvent
import cn.com.elrotor.mobile.common.rxbusevent.JumpXiangWenEvent
import cn.com.elrotor.mobile.common.rxbusevent.LocationSuccessEvent
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueActivity
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueListModel
import cn.com.elrotor.mobile.network.ServerConfig
import newsserver.NewsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.awaitUntil
import testsupport.startNewsServer

@RunWith(RobolectricTestRunner::class)
class NewsIndicatorFragmentTest {
    /**
     * As a field initialiser, it starts one server per test, since JUnit makes a fresh instance
     * for each. It is a nullable var because tests stop it and put another in its place.
     */
    private var server: NewsServer? = startNewsServer()
    private lateinit var host: ActivityController<FragmentActivity>
    private lateinit var fragment: NewsIndicatorFragment
    private val pager get() = fragment.requireView().requireViewById<ViewPager>(R.id.news_list)
    /**
     * The adapter's page titles in order, that is, the columns as the tabs show them.
     */
    private val titles get() = (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() }

    @After
    fun stop() {
        host.destroy()
        server?.stop()
    }

    private fun showNewsTab(columns: Int = 5) {
        testsupport.showNewsTab().let { (controller, tab) -> host = controller; fragment = tab }
        // The default of 5 waits for the columns of the default data. 0 skips the wait, for a load
        // that is expected to fail.
        if (columns > 0) awaitUntil { pager.adapter?.count == columns }
    }

    private fun post(event: Any) {
        RxBus.getInstance().post(event)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
    }

    @Test
    fun theTabShowsTheServersColumnsAndSwipesBetweenThem() {
        showNewsTab()
        assertEquals(listOf("头条", "湖南", "本地", "要闻", "湘问"), titles)
        val tabs = fragment.requireView().requireViewById<MySmartTabLayout>(R.id.fragment_indicaor_tabLayout)
        assertEquals("要闻", tabs.getTabAt(3).requireViewById<TextView>(R.id.custom_tab_title).text)

        pager.beginFakeDrag() // a swipe to the left shows the next column
        // Dragging left by 70% of the pager's width goes past the point where the pager settles on
        // the next page.
        pager.fakeDragBy(-pager.width * 0.7f)
        pager.endFakeDrag()
        awaitUntil { pager.currentItem == 1 }
        tabs.getTabAt(3).performClick() // a tab shows its column
        assertEquals(3, pager.currentItem)
    }

    @Test
    fun goNextFragmentMovesOnePageAndStopsAtTheEnds() {
        showNewsTab()
        post(GoNextFragment(false))
        assertEquals(0, pager.currentItem)
        // From page 0, six forward moves stop at index 4, the last of five columns, and one move
        // back from there gives 3.
        repeat(6) { post(GoNextFragment(true)) }
        assertEquals(4, pager.currentItem)
        post(GoNextFragment(false))
        assertEquals(3, pager.currentItem)
    }

    @Test
    fun thePlusButtonOpensTheColumnManagerWhoseChangesBecomeTheTabs() {
        showNewsTab()
        fragment.requireView().requireViewById<View>(R.id.btn_dingyue).performClick()
        val intent = shadowOf(host.get()).nextStartedActivity
        assertEquals(DingyueActivity::class.java.name, intent.component!!.className)

        val manager = Robolectric.buildActivity(DingyueActivity::class.java, intent).setup().get()
        // Traced from 头条, 湖南, 本地, 要闻, 湘问: adding 视频 appends it, deleting 要闻 leaves 头条, 湖南, 本地, 湘问,
        // 视频, and moving 湘问 up puts it before 本地.
        action(manager, R.id.more_columns, "视频", "添加").performClick()
        action(manager, R.id.my_columns, "要闻", "删除").performClick()
        action(manager, R.id.my_columns, "湘问", "上移").performClick()
        manager.requireViewById<View>(R.id.dingyue_close).performClick()
        awaitUntil { titles == listOf("头条", "湖南", "湘问", "本地", "视频") }
        awaitUntil { pager.currentItem == 4 } // the column added is shown
    }

    /** The button [label] in the row of [column] in the list [listId] of the column manager. */
    private fun action(manager: DingyueActivity, listId: Int, column: String, label: String): View {
        val list = manager.requireViewById<android.view.ViewGroup>(listId)
        // Each row is a ViewGroup whose first child holds the column's name and whose other
        // children are its action buttons.
        val row = (0 until list.childCount).map { list.getChildAt(it) as android.view.ViewGroup }
            .first { (it.getChildAt(0) as TextView).text == column }
        return (1 until row.childCount).map { row.getChildAt(it) as TextView }.first { it.text == label }
    }

    @Test
    fun laterLoadsKeepTheReadersColumnsAndHintAtNewOnes() {
        showNewsTab()
        // The first showing stores the reader's columns. The host is then destroyed before a
        // second showing against changed data.
        host.destroy()
        val data = java.nio.file.Files.createTempDirectory("news")
        val columns = data.resolve("columns").toFile().apply { mkdirs() }.resolve("1.json")
        // The server's data is copied with 要闻 renamed to 时政 and a column 财经 with id xhn_8 and
        // dingyue 1 appended to the list.
        columns.writeText(NewsServer.DEFAULT_DATA.resolve("columns/1.json").toFile().readText()
            .replace("要闻", "时政").replace("]", ",{\"classid\":\"xhn_8\",\"title\":\"财经\",\"dingyue\":1}]"))
        server!!.stop()
        server = NewsServer(data).start()
        // The app reaches the server through this system property, so it must name the new server.
        System.setProperty(ServerConfig.PROPERTY, server!!.url())

        showNewsTab() // the app again: the kept columns at once, then the server's
        awaitUntil { titles == listOf("头条", "湖南", "本地", "时政", "湘问") } // a new column comes unsubscribed
        val note = fragment.requireView().requireViewById<View>(R.id.iv_new_column_note)
        // The note flags the new column, and DisNewColumnEvent hides it.
        awaitUntil { note.visibility == View.VISIBLE }
        post(DisNewColumnEvent())
        assertEquals(View.GONE, note.visibility)
    }

    @Test
    fun theCityColumnComesOnceLocationAndColumnsAreIn() {
        showNewsTab()
        // The stored address gives 长沙 as the city and 芙蓉区 as the district, which the location
        // event then applies.
        SharedPreferencesTools.setLocationAddress("长沙市", "湖南省", "中国", "五一大道", "芙蓉区")
        post(LocationSuccessEvent()) // as the location service posts it
        awaitUntil { titles == listOf("头条", "湖南", "长沙", "要闻", "湘问") } // in the placeholder's place
        assertEquals("芙蓉区", ChangeCityColumnLiveData.getInstance().value!!.district)
        // A second location event leaves the tabs as they were, with no second city column.
        post(LocationSuccessEvent())
        assertEquals(listOf("头条", "湖南", "长沙", "要闻", "湘问"), titles)
    }

    @Test
    fun aSubscribedCityColumnMovesUpAndThePlaceholderTakesItsPlace() {
        showNewsTab()
        val context = fragment.requireContext()
        val changsha = DingyueListModel.getOtherColumns(context).first { it.title == "长沙" }
        // 长沙 is appended to the subscribed columns, so the reader already has it when the location
        // arrives.
        DingyueListModel.saveColumns(context, DingyueListModel.getColumnDingyue(context) + changsha, emptyList())
        SharedPreferencesTools.setLocationAddress("长沙市", "湖南省", "中国", "五一大道", "芙蓉区")
        post(LocationSuccessEvent())
        // 长沙 moves up to the placeholder's index 2, and 本地 goes to the end.
        awaitUntil { titles == listOf("头条", "湖南", "长沙", "要闻", "湘问", "本地") }
        assertEquals((0..5).toList(), DingyueListModel.getColumnDingyue(context).map { it.sort }) // each column once
    }

    @Test
    fun jumpEventsSelectAColumnByIdAndAnUnknownIdChangesNothing() {
        showNewsTab()
        post(JumpColumnEvent("xhn_4"))
        // xhn_4 is the column at index 3.
        assertEquals(3, pager.currentItem)
        post(JumpColumnEvent("xhn_404"))
        // An id with no column leaves the current page alone, while JumpXiangWenEvent selects 湘问
        // at index 4.
        assertEquals(3, pager.currentItem)
        post(JumpXiangWenEvent())
        assertEquals(4, pager.currentItem)
    }

    @Test
    fun withTheServerDownTheNoNetworkTipShowsAndReloadBringsTheColumns() {
        // The port is kept so that the restarted server answers at the URL the app already uses.
        val port = server!!.url().substringAfterLast(':').trimEnd('/').toInt()
        server!!.stop()
        showNewsTab(columns = 0)
        val view = fragment.requireView()
        val tips = view.requireViewById<View>(cn.com.elrotor.mobile.common.R.id.tips_layer) // over the column pages
        awaitUntil { tips.visibility == View.VISIBLE }
        // The no-network icon at the top opens NoNetworkActivity.
        view.requireViewById<View>(R.id.iv_top_no_network).performClick()
        assertEquals(NoNetworkActivity::class.java.name, shadowOf(host.get()).nextStartedActivity.component!!.className)

        server = NewsServer(NewsServer.DEFAULT_DATA, port).start()
        view.requireViewById<View>(cn.com.elrotor.mobile.common.R.id.tips_retry).performClick()
        awaitUntil { pager.adapter?.count == 5 }
        assertEquals(View.GONE, tips.visibility)
    }
}
