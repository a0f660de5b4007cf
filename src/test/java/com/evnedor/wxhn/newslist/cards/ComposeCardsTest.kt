/*
 * Shows the cards_compose column as six NewsListComposableView rows and checks the Compose cards
 * through their semantics nodes. The cards are the editor's self-turning banners, editor sub
 * cards, list videos, likes and favourites. The base class is abstract and each subclass holds one
 * test. The rule supplies a fresh NewsServer, and Pages.route runs before each test so that opened
 * can read back the pages started. rows keeps the adapter's data in models so a test can rebind
 * rows to other items, and ask reads a server answer as text to check what the server kept.
 */
package com.evnedor.wxhn.newslist.cards

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import cn.com.elrotor.composebase.newslist.composablemanager.NewsListComposableView
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.commonview.editorview.EditorView2List
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel
import cn.com.elrotor.mobile.video.VideoPlayer
import com.elrotor.xhn.social_sdk_library.CustomShare
import com.evnedor.wxhn.newslist.home.views.editor.EditorSubView
import com.evnedor.wxhn.newslist.home.views.video.VideoView
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.home.views.video.compose_video.ShareButtonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.NewsServerRule
import testsupport.Pages
import testsupport.awaitUntil
import testsupport.click
import testsupport.findAll
import testsupport.opened
import testsupport.semanticsNodes
import testsupport.showColumn
import testsupport.tag
import testsupport.text
import java.net.URL
import java.time.Duration

/** The Compose cards of the list (editor's picks, editor sub cards, list videos with likes and favourites); one test a class. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h20000dp")
abstract class ComposeCardsTest {
    @get:Rule val server = NewsServerRule()

    @Before
    fun routes() = Pages.route()

    /**
     * Set only by rows, so rows must be called before models is read.
     */
    lateinit var models: List<Any>

    /**
     * The first six children are cast, so the column must lay out six composable rows.
     */
    fun rows() = showColumn("cards_compose", 6).let { list ->
        models = list.adapter.dataList
        (0 until 6).map { list.recyclerView.getChildAt(it) as NewsListComposableView }
    }

    fun ask(path: String) = URL(server.server.url() + path).readText()

}

class EditorCardsTest : ComposeCardsTest() {
    @Test
    fun editorCardsAutoAdvanceAndMoreOpensTheDetail() {
        val rows = rows()
        val editor = rows[0]
        // The banner page at the left: the one shown (the next one peeks in at the right).
        fun shown() = semanticsNodes(editor).filter { it.text().orEmpty().startsWith("ed1 item") && it.boundsInRoot.left >= 0 }.minBy { it.boundsInRoot.left }
        // The first page's text is kept, so the wait below ends once another page has reached the
        // left edge.
        val first = shown().text().orEmpty()
        awaitUntil { shown().text().orEmpty() != first } // the banner turns every 3.5 s while the page is resumed
        semanticsNodes(editor).first { it.text().orEmpty() == "更多" }.click()
        assertEquals("主编推荐", opened(Pages.Detail::class.java).getStringExtra("newsID"))
        val page = shown()
        page.click()
        // A page's id is "ed1-" plus the last character of its text; a page showing "ed1 item 2"
        // would open "ed1-2".
        assertEquals("ed1-" + page.text().orEmpty().last(), opened(Pages.Detail::class.java).getStringExtra("newsID"))

        // The editor's card as a view: the same banner, turning every 5 s, and the same "more".
        val card = EditorView2List(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), false)
        (card.context as FragmentActivity).setContentView(card)
        // Given the first model that rows stored, the same data the Compose editor card shows.
        card.setData(models[0] as EditorViewModel)
        assertEquals(0, card.dataBinding.viewPager.currentItem)
        // The main looper's clock moves 5.1 s, just past one 5 s turn, so exactly one advance
        // happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100))
        assertEquals(1, card.dataBinding.viewPager.currentItem)
        card.dataBinding.getMore2.performClick()
        assertEquals("主编推荐", opened(Pages.Detail::class.java).getStringExtra("newsID"))

        // The editor's sub card and the list video.
        findAll<EditorSubView>(rows[2])[0].run {
            assertEquals("Picked news 1", dataBinding.title.text.toString())
            dataBinding.root.performClick()
        }
        // Tapping the sub card's root opens the detail page of its first item.
        assertEquals("es1-1", opened(Pages.Detail::class.java).getStringExtra("newsID"))
        findAll<VideoView>(rows[4])[0].coverView.performClick() // the video build opens the video page
        assertTrue(opened(Pages.VideoDetail::class.java).getStringExtra("benVideoParams")!!.contains("vd1"))

        // A row rebound to another item shows it; with autoplay off, a video started by hand (vd2, played
        // in place) keeps playing when another video row composes.
        rows[2].setData(models[3] as BaseViewModel)
        // Written with commit, so the setting is stored before the video is tapped.
        BaseApplication.INSTANCE.getSharedPreferences("xhn_settings", Context.MODE_PRIVATE).edit().putBoolean("auto_play_video", false).commit()
        findAll<VideoView>(rows[5])[0].coverView.performClick()
        // Row 0 becomes a video row; after half a second of looper time, the video started by hand
        // must still be the one playing.
        rows[0].setData(models[4] as BaseViewModel)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("Picked news 2", findAll<EditorSubView>(rows[2])[0].dataBinding.title.text.toString())
        assertEquals(server.server.url() + "files/welcome2.mp4", VideoPlayer.getInstance().playingUrl)
    }

}

class LikeAndFavouriteTest : ComposeCardsTest() {
    @Test
    fun likesAndFavouritesChangeTheServerAndTheCard() {
        // A signed-in user is saved before the rows are shown, and the favourite checks below use
        // its oauth_token.
        SharedPreferencesTools.saveUserInfo(mapOf("uid" to "1001", "oauth_token" to "tok-li"))
        val rows = rows()
        fun likes(row: NewsListComposableView) = semanticsNodes(row).first { it.tag() == "zan" }
        // Reads the like count from the child of the zan node that carries text.
        fun count(row: NewsListComposableView) = semanticsNodes(row).first { it.parent?.tag() == "zan" && it.text().orEmpty().isNotEmpty() }.text().orEmpty()
        assertEquals("12", count(rows[4]))
        likes(rows[4]).click()
        // After the tap, the card's count goes from 12 to 13, and the like is recorded locally for
        // vd1.
        awaitUntil { count(rows[4]) == "13" }
        assertTrue(SharedPreferencesTools.hasZan("vd1"))
        assertTrue(ask("api/news/zan?newsid=vd1").contains("\"data\":14")) // the server kept the like

        val video = models[4] as VideoViewModel
        semanticsNodes(rows[4]).first { it.tag() == "share" }.click()
        // The share tap sends a request whose first field is the video's title.
        assertTrue(CustomShare.requests.last().startsWith("River video|"))
        ShareButtonUtils.toggleFavorite(video) // the share panel's favourite option
        // The favourite change waits on the server, so its state is polled for and then confirmed
        // on the server with the saved token.
        awaitUntil { video.router.isFavorite.value }
        assertTrue(ask("api/news/favorite/check?oauth_token=tok-li&newsid=vd1").contains("\"favStatus\":1"))
        ShareButtonUtils.toggleFavorite(video)
        awaitUntil { !video.router.isFavorite.value }
        assertTrue(ask("api/news/favorite/check?oauth_token=tok-li&newsid=vd1").contains("\"favStatus\":0"))

        val unknown = VideoViewModel().apply { router = cn.com.elrotor.mobile.base.customview.BaseRouter().also { it.newsId = "nope"; it.url = "" } }
        ShareButtonUtils.toggleFavorite(unknown) // the server refuses: the state stays
        server.server.stop()
        likes(rows[5]).click() // no server: the like fails and nothing changes
        ShareButtonUtils.toggleFavorite(video)
        // Looper time is advanced, real time passes so that requests off the main thread can fail,
        // and the looper is idled again to run their callbacks before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0", count(rows[5]))
        assertFalse(SharedPreferencesTools.hasZan("vd2"))
        // None of the failed calls changed anything: the count stays 0, vd2 is not liked, and
        // neither video is a favourite.
        assertFalse(video.router.isFavorite.value || unknown.router.isFavorite.value)
    }
}
