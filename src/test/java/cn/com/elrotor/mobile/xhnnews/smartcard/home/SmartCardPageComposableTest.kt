/*
 * Renders SmartCardPageComposable in a bare ComponentActivity against the class's news server. It
 * checks the tabs, the pages' news, routing, page lifecycle, error retry, the reload after a card
 * submit, the audio button and wave, and the menu route. show sets the content and waits for a
 * text, and await lays the screen out before each check since no real frames run. list reaches the
 * page view models through the activity's ViewModelProvider. selected is the isSelected state the
 * composable reads, and flipping it acts as the home page switching tabs.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.home

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.autoservice.audiofloat.AudioFloatBean
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.network.ServerConfig
import cn.com.elrotor.mobile.xhnnews.smartcard.SmartCardUtils
import cn.com.elrotor.mobile.xhnnews.smartcard.event.SmartCardPlayAudioEvent
import cn.com.elrotor.mobile.xhnnews.smartcard.event.SmartCardSubmitEvent
import cn.com.elrotor.mobile.xhnnews.smartcard.list.SmartCardListViewModel
import newsserver.NewsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import testsupport.NewsServerRule
import testsupport.Pages
import testsupport.RoutedPage
import testsupport.awaitUntil
import testsupport.click
import testsupport.clickText
import testsupport.composeNodes
import testsupport.composeTexts
import testsupport.descendants
import testsupport.isClickable
import testsupport.layOut
import testsupport.opened
import testsupport.routeToTestPage
import testsupport.tag
import testsupport.text
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

/** The home page's smart card tab, shown as the home page shows it (SmartCardPageComposable(isSelected)). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmartCardPageComposableTest {
    companion object {
        @get:ClassRule @JvmStatic val news = NewsServerRule()
        /**
         * The first item of the recommend page; show waits for it by default, so a test starts
         * only once that page has loaded.
         */
        const val RECOMMENDED = "为你推荐：岳麓山秋色正浓"
    }

    /**
     * Shared with the composition: writing false makes the tab act unselected and pause its pages.
     */
    private val selected = mutableStateOf(true)
    private lateinit var page: ActivityController<ComponentActivity>
    private lateinit var activity: ComponentActivity

    /**
     * Closes the page, as the host would, and lets what that posts run: a composition left on screen
     * (such as the audio wave's endless animation) always waits for a frame, and one that the host's
     * looper reset drops stops Compose's main dispatcher for the tests after this one.
     */
    @After
    fun settle() {
        page.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun show(until: String = RECOMMENDED) {
        page = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = page.get()
        activity.setContent { SmartCardPageComposable(selected) }
        // setContent does not wait for the server; a test goes on only once until is among the
        // shown texts.
        await { until in composeTexts(activity) }
    }

    /** Waits for [done], laying the screen out as the host's frames would. */
    private fun await(done: () -> Boolean) = awaitUntil { layOut(activity); done() }

    /**
     * ViewModelProvider returns the existing model for a known key and makes a new, empty one for
     * an unknown key, so the key must match the one the page uses, as "RECOMMEND:null" and
     * "FOLLOW:null" do.
     */
    private fun list(key: String) = ViewModelProvider(activity)[key, SmartCardListViewModel::class.java]

    /** The audio button and the menu icon: the clickable nodes that show no text. */
    private fun icons() = composeNodes(activity).filter { node -> node.isClickable() && descendants(node).all { it.text() == null } }

    @Test
    fun theTabShowsTheServersPagesOpeningOnTheRecommendPage() {
        show()
        val shown = composeTexts(activity)
        // The three tab labels come first, then the recommend page's two items, in screen order.
        assertEquals(listOf("魔方", "关注", "推荐", RECOMMENDED, "为你推荐：湘菜老字号上新"), shown)
    }

    @Test
    fun theCardListAndFollowPagesListTheirNews() {
        show()
        clickText(activity, "魔方")
        await { "湘江新区发布十项新政" in composeTexts(activity) }
        // drop(3) removes the three tab labels, leaving the card list page's items.
        assertEquals(listOf("今日魔方：三湘要闻一览", "湘江新区发布十项新政", "长沙晚高峰出行提示"), composeTexts(activity).drop(3))
        clickText(activity, "关注")
        await { composeTexts(activity).drop(3) == listOf("你关注的乡村振兴有新进展", "你关注的高铁建设迎来节点") }
    }

    @Test
    fun anItemOpensThroughItsRouter() {
        Pages.route()
        show()
        // ARouter is set up once per run and opens a page with no context on the Application it
        // was set up with: the host makes a new one for each test, so it is this test's here.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, activity.application)
        clickText(activity, RECOMMENDED)
        // The item's newsID reaches the detail page's intent.
        assertEquals("sr1", opened(Pages.Detail::class.java).getStringExtra("newsID"))
    }

    @Test
    fun switchingPagesResumesOneAndPausesTheOther() {
        show()
        val recommend = list("RECOMMEND:null").items
        // Only the shown page's items are resumed; once another page is chosen, the one left
        // behind pauses.
        assertTrue(recommend.all { it.composableStatus.value == ComposableStatus.ON_RESUMED })
        clickText(activity, "关注")
        val follow = list("FOLLOW:null").items
        // The follow page loads after its tab is chosen; its list stays empty until the server
        // answers.
        await { follow.size == 2 }
        assertTrue(follow.all { it.composableStatus.value == ComposableStatus.ON_RESUMED })
        assertTrue(recommend.all { it.composableStatus.value == ComposableStatus.ON_PAUSED })
        selected.value = false // the home page shows another tab
        // Unselecting the tab pauses the shown page too; the change reaches the items only after
        // recomposition, hence the wait.
        await { follow.all { it.composableStatus.value == ComposableStatus.ON_PAUSED } }
    }

    @Test
    fun theErrorTipRetriesOnceTheServerAnswers() {
        // Starts a server and stops it at once, keeping only its address: requests there fail, so
        // the page shows its load failure text. The finally puts the class's server back before
        // the retry.
        System.setProperty(ServerConfig.PROPERTY, NewsServer(NewsServer.DEFAULT_DATA).start().apply { stop() }.url())
        try {
            show("智媒魔方加载失败")
        } finally {
            System.setProperty(ServerConfig.PROPERTY, news.server.url())
        }
        clickText(activity, "点击重试")
        // The retry loads from the restored server.
        await { RECOMMENDED in composeTexts(activity) }
    }

    @Test
    fun aSubmittedCardReloadsThePagesAndGoesToTheFirst() {
        show()
        val pages = ViewModelProvider(activity)[SmartCardPageViewModel::class.java].subPageDataList
        // A copy taken before the submit, since subPageDataList is the same list object the view
        // model refills.
        val before = pages.toList()
        RxBus.getInstance().post(SmartCardSubmitEvent())
        await { composeTexts(activity) == listOf("魔方", "关注", "推荐", "今日魔方：三湘要闻一览", "湘江新区发布十项新政", "长沙晚高峰出行提示") }
        assertEquals(3, pages.size)
        // The reload makes new page entries: none of the old ones remains, and there are three
        // again.
        assertTrue(pages.none { it in before })
    }

    @Test
    fun aSubmittedCardShowsTheLoadingUntilThePagesAnswer() {
        show()
        // A backlog of 1 lets the connection in, but nothing reads or answers it, so the reload
        // stays pending and the loading text replaces everything.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { silent -> // takes the request, answers nothing
            System.setProperty(ServerConfig.PROPERTY, "http://127.0.0.1:${silent.localPort}/")
            try {
                RxBus.getInstance().post(SmartCardSubmitEvent())
                // Only the loading text shows while the request hangs; the property is restored
                // before the socket closes.
                await { composeTexts(activity) == listOf("智媒魔方更新中") }
            } finally {
                System.setProperty(ServerConfig.PROPERTY, news.server.url())
            }
        } // the refresh fails: the pages shown stay, on the first
        await { composeTexts(activity) == listOf("魔方", "关注", "推荐", "今日魔方：三湘要闻一览", "湘江新区发布十项新政", "长沙晚高峰出行提示") }
    }

    @Test
    fun theAudioButtonPostsItsEventAndShowsTheWaveWhileAudioPlays() {
        show()
        var posted = 0
        val subscription = RxBus.getInstance().toObservable(SmartCardPlayAudioEvent::class.java).subscribe { posted++ }
        // The first icon is the audio button, by its place among the clickable nodes without text.
        click(icons()[0])
        await { posted == 1 }
        subscription.dispose()
        // Posting the event alone starts no audio, so no wave shows.
        assertFalse(composeNodes(activity).any { it.tag() == "audioWave" })

        val url = news.server.url() + "files/welcome1.mp4"
        // Registers the file with the media player shadow as 60_000 ms long and prepared without
        // delay, so playback can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
        SPIInstance.audioPlayService!!.startAudio(activity, AudioFloatBean(2, "", "早报", url))
        await { SPIInstance.audioPlayService!!.isPlaying() }
        clickText(activity, "关注")
        // The wave is checked on the follow page, so it shows on a page opened after playback
        // began.
        await { composeNodes(activity).any { it.tag() == "audioWave" } }
    }

    @Test
    fun theMenuIconOpensTheCardManagement() {
        routeToTestPage(SmartCardUtils.MANAGE_PAGE)
        show()
        // The second icon is the menu; the managing page opens with fromHome true.
        click(icons()[1])
        assertTrue(opened(RoutedPage::class.java).getBooleanExtra("fromHome", false))
    }
}
