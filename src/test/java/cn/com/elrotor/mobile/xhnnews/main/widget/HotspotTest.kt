/*
 * Drives the activity popups outside the home screen. HotspotManager.setHotpotData shows the big
 * popup dialog and records the day in SharedPreferencesTools. A Glide preload with
 * HuodongFullPicListener shows the start-up popup once the picture loads, and HotspotDialog is
 * sized and tapped on its own. Each test builds a bare FragmentActivity and watches ShadowDialog
 * for the latest dialog; the pictures and the target page come from the class's news server.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import cn.com.elrotor.mobile.xhnnews.R
import com.bumptech.glide.Glide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.NewsServerRule
import testsupport.awaitUntil
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class HotspotTest {
    companion object {
        @get:ClassRule @JvmStatic val news = NewsServerRule()
    }

    private val page get() = news.server.url() + "files/huodong.html"

    /**
     * Builds one popup entry whose url and router both point at the test page; isAlert defaults to
     * "0", and the router is what a tap on the picture opens.
     */
    private fun popup(pic: String, isAlert: String = "0") = Huodong.HuodongBean().also {
        it.pic = pic
        it.ID = "7"
        it.url = page
        it.isAlert = isAlert
        it.router = BaseRouter().apply { title = "Spring festival"; url = page; isAtlas = 6 }
    }

    @Test
    fun theBigPopupShowsOnceADayAndAgainWhenThePictureChanges() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val huodong = Huodong().apply { big = popup(news.server.url() + "files/skin.png") }
        HotspotManager(activity).setHotpotData(huodong)
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val first = ShadowDialog.getLatestDialog()
        // The shown day is stored as yyyy-MM-dd of the current date, the value the second call
        // compares against.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date()), SharedPreferencesTools.getHuodongDate())
        first.dismiss()

        HotspotManager(activity).setHotpotData(huodong) // the same picture the same day: no popup
        // Gives a load that could show a popup time to finish, and idling runs what it posted; the
        // latest dialog stays the dismissed first one unless a new one showed, so isShowing is
        // false.
        Thread.sleep(500)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Only the picture's address changes, by an added query: a new picture on the same day
        // shows the popup again.
        huodong.big = popup(news.server.url() + "files/skin.png?v=2")
        HotspotManager(activity).setHotpotData(huodong)
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // A new dialog object, not the first one shown again.
        assertNotSame(first, ShadowDialog.getLatestDialog())
        val view = (ShadowDialog.getLatestDialog().window!!.decorView as android.view.ViewGroup)
        findImage(view)!!.performClick() // opens the route as the small view's tap does (HotspotSmallViewTest)
        assertTrue(Monitor.getInstance().events.any { it.startsWith("huodong_big_view") })
    }

    /**
     * Depth-first search of the dialog's views for the first ImageView; null if the tree holds
     * none.
     */
    private fun findImage(view: View): ImageView? = when (view) {
        is ImageView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findImage(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theStartUpPopupShowsOnceItsPictureLoadsAndKeepsIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val huodong = Huodong().apply { full = popup(news.server.url() + "files/skin.png") }
        // The listener gets the key "full_pic"; preload fetches without a target, so the listener
        // alone shows the popup.
        Glide.with(activity).load(huodong.full.pic)
            .listener(HuodongFullPicListener("full_pic", huodong, activity)).preload()
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(HuodongPopWindow.hasShown)
        // The shown picture's address is kept under the listener's key in the "xhn_settings"
        // preferences.
        assertEquals(huodong.full.pic, activity.getSharedPreferences("xhn_settings", 0).getString("full_pic", null))
    }

    @Test
    fun theHotspotDialogSizesThePictureFromA1080WideDesignAndClosesOnTap() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var closed = false
        val dialog = object : HotspotDialog(activity) {
            override fun closeHotspot() { closed = true }
        }
        dialog.showBitmap(Bitmap.createBitmap(540, 300, Bitmap.Config.ARGB_8888))
        assertTrue(dialog.isShowing)
        // The design is 1080 wide, so a 540 wide picture takes half the screen: on a 720 pixel
        // screen the window is 360 wide and 360 / 540 * 300 = 200 high, keeping the picture's
        // ratio.
        val width = 540.0 / 1080 * Tools.get_screenWidth(activity)
        assertEquals(width.toInt(), dialog.window!!.attributes.width)
        assertEquals((width / 540 * 300).toInt(), dialog.window!!.attributes.height)
        (dialog.window!!.decorView as android.view.ViewGroup).let { findContent(it) }.performClick()
        assertTrue(closed)
    }

    /**
     * android.R.id.content holds the view the dialog set; its first child is that view.
     */
    private fun findContent(decor: android.view.ViewGroup): View =
        decor.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
}
