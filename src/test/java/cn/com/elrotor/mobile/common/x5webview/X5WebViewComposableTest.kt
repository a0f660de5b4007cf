/*
 * Composes X5WebViewComposable with a page URL and pull-to-refresh and searches the view tree for
 * the X5WebView it creates. It then checks that the URL reached the web view and that a JSObject
 * is registered as the JavaScript interface named vmobile.
 */
package cn.com.elrotor.mobile.common.x5webview

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.elrotor.xhn.social_sdk_library.JSObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.awaitUntil
import testsupport.lastScript

@RunWith(RobolectricTestRunner::class)
class X5WebViewComposableTest {
    /**
     * Depth-first search: returns the view itself if it is an X5WebView, otherwise the first match
     * among its children, and null for a leaf that is not one.
     */
    private fun find(view: View): X5WebView? = view as? X5WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    @Test
    fun showsThePageWithTheBridge() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { X5WebViewComposable("http://localhost/pages/news.html", X5WebViewRefreshType.COMPOSE_PULL_TO_REFRESH) }
        var webView: X5WebView? = null
        // The web view appears only after composition has run, so the decor view is searched
        // repeatedly.
        awaitUntil { find(activity.window.decorView)?.also { webView = it } != null }
        // lastScript is expected to report the URL that was loaded.
        assertEquals("http://localhost/pages/news.html", lastScript(webView!!))
        // webView.view is cast to the platform WebView so that Robolectric's shadow can report the
        // registered interface.
        assertTrue(shadowOf(webView!!.view as android.webkit.WebView).getJavascriptInterface("vmobile") is JSObject)
    }
}
