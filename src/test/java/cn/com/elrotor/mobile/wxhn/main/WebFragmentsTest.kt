/*
 * Drives two web-page fragments inside a Robolectric activity against a local news server,
 * checking their tips layer, pull-to-refresh, retry button and download handling. Each test starts
 * a fresh server in start() and stops it in stop(). loadsRefreshesAndRetries runs one shared
 * scenario on either fragment: it passes the page URL as the "url" argument, then follows the
 * X5WebView through load, refresh, failure and retry. Loading about:blank between steps means
 * lastScript changes back to the page only when the fragment itself reloads it.
 */
package cn.com.elrotor.mobile.wxhn.main

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.x5webview.X5WebView
import cn.com.elrotor.mobile.xhnnews.xhncloud.guiyang.GuiYangHeadLineFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import newsserver.NewsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.awaitUntil
import testsupport.finishLoading
import testsupport.lastScript
import testsupport.startNewsServer
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class WebFragmentsTest {
    private lateinit var server: NewsServer
    /**
     * A getter read on each use, so after the server is replaced by one restarted on the same port
     * it still names the running server.
     */
    private val page get() = server.url() + "pages/news.html"

    @Before fun start() { server = startNewsServer() }
    @After fun stop() = server.stop()

    @Test fun h5ServiceFragment() = loadsRefreshesAndRetries(H5ServiceFragment())

    @Test fun guiYangHeadLineFragment() = loadsRefreshesAndRetries(GuiYangHeadLineFragment())

    @Test fun aDownloadNoAppOpensLeavesThePageShown() {
        for (fragment in listOf(H5ServiceFragment(), GuiYangHeadLineFragment())) {
            fragment.arguments = bundleOf("url" to page)
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val webView = fragment.requireView().requireViewById<X5WebView>(R.id.webView)
            // With activity checking on, starting an intent that nothing resolves throws
            // ActivityNotFoundException. The assertion below therefore shows the fragment outlives
            // an APK download that no app can open.
            shadowOf(activity.application).checkActivities(true) // no app here opens the download
            shadowOf(webView.view as android.webkit.WebView).downloadListener
                .onDownloadStart(server.url() + "files/app-1.1.apk", "", "", "application/vnd.android.package-archive", 10)
            assertTrue(fragment.isResumed)
        }
    }

    private fun loadsRefreshesAndRetries(fragment: Fragment) {
        fragment.arguments = bundleOf("url" to page)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so requireView works straight after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        val webView = root.requireViewById<X5WebView>(R.id.webView)
        val tips = root.requireViewById<View>(R.id.tips_layer)
        val refresh = root.requireViewById<SmartRefreshLayout>(R.id.web_page_smartLayout)

        assertEquals(page, lastScript(webView)) // the page is asked for, under the loading tip
        assertEquals(View.VISIBLE, tips.visibility)
        finishLoading(webView)
        assertEquals(View.GONE, tips.visibility)

        // Blanking first makes the wait below pass only after the refresh has reloaded the page.
        webView.loadUrl("about:blank")
        refresh.autoRefresh() // pulling down reloads the page
        awaitUntil { lastScript(webView) == page }
        finishLoading(webView)
        assertTrue(!refresh.isRefreshing)

        val port = server.url().substringAfterLast(':').trimEnd('/').toInt()
        server.stop() // the server goes down: the next load shows the error tip
        webView.loadUrl(page)
        finishLoading(webView)
        assertEquals(View.VISIBLE, tips.visibility)
        assertTrue(root.requireViewById<TextView>(R.id.tips_error_text).text.contains("Connect"))

        // The same port is needed because the page URL the web view loads names the old port.
        server = NewsServer(NewsServer.DEFAULT_DATA, port).start() // it is back: retry loads the page
        // Blanked again, so the assertion below proves that the retry button issued the load.
        webView.loadUrl("about:blank")
        root.requireViewById<View>(R.id.tips_retry).performClick()
        assertEquals(page, lastScript(webView))
        finishLoading(webView)
        assertEquals(View.GONE, tips.visibility)
    }
}
