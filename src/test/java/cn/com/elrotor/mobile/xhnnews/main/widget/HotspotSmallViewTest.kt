/*
 * Checks the news tab's small activity view end to end. showNewsTab starts the host and fragment
 * against the class's news server, and the test waits for the view and its picture to load from
 * the config. It then taps the picture and reads the started activity and the recorded Monitor
 * event. Finally it checks the tab colour the same config sets and that showHuodong(null) hides
 * the view.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import cn.com.elrotor.mobile.xhnnews.R
import com.elrotor.xhn.social_sdk_library.WebPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.NewsServerRule
import testsupport.awaitUntil
import testsupport.showNewsTab

/** Alone in its class: ARouter opens pages with the first Application of a JVM. */
@RunWith(RobolectricTestRunner::class)
class HotspotSmallViewTest {
    companion object {
        @get:ClassRule @JvmStatic val news = NewsServerRule()
    }

    /**
     * The web page the config's activity points at; a getter, as the server's address is known
     * only once the rule has started it.
     */
    private val page get() = news.server.url() + "files/huodong.html"

    @Test
    fun theSmallViewShowsTheConfigsHuodongAndItsTapRoutes() {
        val (host, fragment) = showNewsTab()
        val small = fragment.requireView().requireViewById<HotspotSmallView>(R.id.mHotspotView)
        // the config the app loads at start keeps its huodong; the tab shows it (at once or on HuodongEvent)
        awaitUntil { small.visibility == View.VISIBLE }
        val picture = small.requireViewById<ImageView>(R.id.ivHotpot)
        awaitUntil { picture.drawable != null }
        picture.performClick() // routes through IntentUtil: the activity's web page
        var opened: android.content.Intent? = null
        // Keeps the first started activity seen: nextStartedActivity takes it off the shadow's
        // queue, so it is saved into opened rather than read twice.
        awaitUntil { shadowOf(host.get().application).nextStartedActivity?.also { opened = it } != null }
        assertEquals(WebPageActivity::class.java.name, opened!!.component!!.className)
        assertEquals(page, opened!!.getStringExtra("url"))
        assertTrue(Monitor.getInstance().events.any { it.startsWith("huodong_small_view") })

        val tabs = fragment.requireView().requireViewById<MySmartTabLayout>(R.id.fragment_indicaor_tabLayout)
        awaitUntil { tabs.getTabAt(0) != null } // the config also colours the tabs
        val title = tabs.getTabAt(0).requireViewById<TextView>(R.id.custom_tab_title)
        // Reads the colour for the selected state only; 0 is the fallback if no selected colour
        // were set, which would fail the comparison.
        assertEquals(0xFFB71C1C.toInt(), title.textColors.getColorForState(intArrayOf(android.R.attr.state_selected), 0))

        fragment.showHuodong(null)
        assertEquals(View.GONE, small.visibility)
        host.destroy()
    }
}
