/*
 * Drives the bridge object of a WebPageActivity from page-side calls and checks what each call
 * changes in the activity around the web view. It covers the title, the bar colour and visibility,
 * share panel requests, new pages, saved photos, the update dialog and finishing. Each test gets a
 * fresh NewsServer and an activity opened on the server's bridge page in open, and stop shuts the
 * server down afterwards. Bridge calls run inside fromPage, and the assertions that follow read
 * the activity's views, the last script sent to the web view, or CustomShare's request list.
 */
package com.elrotor.xhn.social_sdk_library

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.view.View
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import newsserver.NewsServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.answer
import testsupport.awaitUntil
import testsupport.fromPage
import testsupport.lastScript
import testsupport.startNewsServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JSObjectPageTest {
    private lateinit var server: NewsServer
    private lateinit var page: WebPageActivity
    /**
     * A getter rather than a stored value, so every use reads the jsObject of the current page;
     * page is set only in open, so js must not be read before open has run.
     */
    private val js get() = page.jsObject

    @Before fun open() {
        server = startNewsServer()
        // The url extra points at this test's server, and "Bridge" is the starting title that
        // setTitle later replaces.
        page = Robolectric.buildActivity(WebPageActivity::class.java,
            Intent().putExtra("url", server.url() + "pages/bridge.html").putExtra("title", "Bridge")).setup().get()
    }

    @After fun stop() = server.stop()

    @Test
    fun thePageSetsTheChromeAroundIt() {
        fromPage {
            js.setTitle("Spring festival")
            js.setNavigationBackgroundColor("#112233")
            js.setEnableShare("0")
        }
        assertEquals("Spring festival", page.requireViewById<android.widget.TextView>(R.id.web_title).text)
        // The colour string carries no alpha, so the expected drawable colour is fully opaque:
        // "#112233" becomes 0xFF112233.
        assertEquals(0xFF112233.toInt(), (page.requireViewById<View>(R.id.web_top_bar).background as ColorDrawable).color)
        assertEquals(View.GONE, page.requireViewById<View>(R.id.web_share).visibility)
        fromPage { js.setEnableTopbar("0") }
        assertEquals(View.GONE, page.requireViewById<View>(R.id.web_top_bar).visibility)
        // The top bar was hidden by setEnableTopbar("0") just before; this immersive call with
        // needStatusBar false must make it visible again.
        fromPage { js.setImmersedStatusbar("""{"isLight":true,"isHideNav":false,"needStatusBar":false}""") }
        assertEquals(View.VISIBLE, page.requireViewById<View>(R.id.web_top_bar).visibility)
        fromPage { js.getVocJsVersion() }
        assertEquals("javascript:setVocJsVersion(292)", lastScript(page.webView))
        fromPage { js.clickCount("banner_7") }
        assertTrue("count:banner_7" in Monitor.getInstance().events)
    }

    @Test
    fun sharesGoToTheSharePanel() {
        fromPage { js.setShare("""{"share_title":"Lantern quiz","share_des":"Win a lantern","share_url":"https://x/q","share_img":"i.png","poster_img":"p.png"}""") }
        page.requireViewById<View>(R.id.web_share).performClick()
        // The request reads title|description|url|image|flag; with poster_img set, the poster
        // takes the image field and the flag is poster=true.
        assertEquals("Lantern quiz|Win a lantern|https://x/q|p.png|poster=true", CustomShare.requests.last())
        fromPage { js.beginShare("""{"share_title":"Book fair","share_des":"d","share_url":"https://x/b","share_img":"b.png"}""") }
        // Without poster_img the share image fills the image field and the flag is poster=false.
        assertEquals("Book fair|d|https://x/b|b.png|poster=false", CustomShare.requests.last())
        fromPage { js.beginCutomerShare("""{"share_title":"T","share_des":"D","share_img":"i","share_url":"u","content_type":2,"share_type":3}""") }
        // The customer share adds content_type and share_type as content= and platform=, and its
        // poster field stays empty.
        assertEquals("T|D|u|i|content=2|platform=3|poster=", CustomShare.requests.last())
    }

    @Test
    fun aLinkOpensInANewWebPage() {
        fromPage { js.openUrl("Headlines", server.url() + "pages/news.html") }
        val web = shadowOf(page).nextStartedActivity
        // The class name and the title extra are compared as one pair, so a mismatch in either
        // shows both.
        assertEquals(WebPageActivity::class.java.name to "Headlines", web.component!!.className to web.getStringExtra("title"))
    }

    @Test
    fun photosAreSavedUpdatesOfferedAndThePageCloses() {
        fromPage { js.downloadPhotoFromNative("""{"photo":"${server.url()}files/skin.png"}""") }
        val folder = page.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // The download finishes off the test thread, so the folder is polled until a .jpg file
        // appears.
        awaitUntil { folder.listFiles { f -> f.name.endsWith(".jpg") }?.isNotEmpty() == true }
        val saved = folder.listFiles { f -> f.name.endsWith(".jpg") }!!.single()
        // The saved file must hold exactly the bytes of files/skin.png in the server's data
        // folder, even though it is named .jpg.
        assertArrayEquals(File(NewsServer.DEFAULT_DATA.toFile(), "files/skin.png").readBytes(), saved.readBytes())

        fromPage { js.checkUpdate() }
        awaitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        // The update check is also awaited; the dialog title must be the update_title string
        // filled in with "1.1".
        assertEquals(page.getString(R.string.update_title, "1.1"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)

        fromPage { js.closePage() }
        assertTrue(page.isFinishing)
    }
}
