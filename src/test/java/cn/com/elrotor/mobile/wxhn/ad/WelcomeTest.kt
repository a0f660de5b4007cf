/*
 * Drives the welcome ad flow of SplashActivity against the NewsServerRule server, which for app id
 * 1 serves two ads, ids 31 and 32. The tests cover the two ads shown in turn and then the home
 * page, a finished video moving on to the next ad, the skip control, a tap opening an ad's link,
 * launches that show no welcome, and WelcomeFragment ending its activity. Views are found by
 * walking the decor view, and Monitor events record which ads were viewed.
 */
package cn.com.elrotor.mobile.wxhn.ad

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.fragment.app.FragmentActivity
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.splashactivity.SplashActivity
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.widget.NoScrollViewPager
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad
import cn.com.elrotor.mobile.common.rxbusevent.video.WelComeBeginEvent
import cn.com.elrotor.mobile.common.rxbusevent.AdFinishEvent
import cn.com.elrotor.mobile.wxhn.ad.view.WelcomeView
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import com.elrotor.xhn.social_sdk_library.WebPageActivity
import com.evnedor.wxhn.newslist.home.views.ad.AdBannerItemView
import com.evnedor.wxhn.newslist.home.views.ad.AdBannerView
import com.evnedor.wxhn.newslist.home.views.ad.AdBannerViewModel
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview.BannerVideoPlayerV2
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview.VocVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.NewsServerRule
import testsupport.awaitUntil
import testsupport.composeTexts
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WelcomeTest {
    companion object {
        @get:ClassRule @JvmStatic val news = NewsServerRule()
    }

    /** The launcher, once the welcome ads have been asked for. */
    private fun launch(): Activity {
        // Waiting for loaded keeps the launch from starting before the ad request has finished.
        awaitUntil { WelcomeInstance.getInstance().loaded.value }
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    /**
     * Generic depth-first search for the first view of the given type, the starting view included;
     * the unchecked cast is covered by the isInstance check.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> find(view: View, type: Class<T>): T? = view.takeIf { type.isInstance(it) } as T?
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    private fun welcome(activity: Activity): WelcomeView? = find(activity.window.decorView, WelcomeView::class.java)

    @Test
    fun twoAdsShowOneAfterTheOtherThenTheHomePage() {
        val activity = launch()
        awaitUntil { welcome(activity) != null }
        val pager = find(welcome(activity)!!, NoScrollViewPager::class.java)!!
        // Two ads mean two pager pages, and the pager starts on the first.
        assertEquals(2, pager.adapter!!.count)
        assertEquals(0, pager.currentItem)
        awaitUntil { welcome(activity)!!.dataBinding.defaultImage.visibility == View.GONE } // the ads have begun
        awaitUntil { pager.currentItem == 1 } // after the first picture's 3 s
        awaitUntil { welcome(activity) == null && "News" in composeTexts(activity) }
        // Once a welcome has run, getIsFirst is expected to return true, which is what the
        // later-start test relies on to skip the welcome.
        assertTrue(SharedPreferencesTools.getIsFirst())
        // Each ad shown logs one welcome_view event with its id and position.
        assertTrue(Monitor.getInstance().events.containsAll(listOf("welcome_view{welcome_id=31, welcome_index=0}", "welcome_view{welcome_id=32, welcome_index=1}")))

        // A banner given the ads and laid out waits for the welcome to begin, then shows and reports each ad once.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The banner is made the content view so that it gets laid out.
        val banner = AdBannerView(host).also { host.setContentView(it) }
        // Counting the events already logged lets the check below look only at events the banner
        // adds.
        val seen = Monitor.getInstance().events.size
        // The banner is given the same two ads that the welcome showed.
        banner.setData(AdBannerViewModel().apply { welcomeAds = WelcomeInstance.getInstance().getWelcomeAds() as ArrayList<Welcome_ad> })
        val bannerPager = find(banner, NoScrollViewPager::class.java)!!
        // 3.5 s is longer than one picture's 3 s, yet the pager is expected to stay on the first
        // ad because the welcome has not begun.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals(0, bannerPager.currentItem)
        // Posting WelComeBeginEvent starts the banner, and a further 3.5 s moves it to the second
        // ad.
        RxBus.getInstance().post(WelComeBeginEvent())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals(1, bannerPager.currentItem)
        // The banner reports each ad once, in order.
        assertEquals(listOf("welcome_view{welcome_id=31, welcome_index=0}", "welcome_view{welcome_id=32, welcome_index=1}"),
            Monitor.getInstance().events.drop(seen).filter { it.startsWith("welcome_view") })
    }

    @Test
    fun aVideoThatEndsMovesTheAdsOn() {
        val activity = launch()
        awaitUntil { welcome(activity) != null }
        // binding holds the cover view and video container that the player needs.
        val video = find(welcome(activity)!!, VocVideoView::class.java)!!.binding
        // Playing the welcome video and then firing the VideoView's completion listener makes the
        // video end without waiting for it to play.
        BannerVideoPlayerV2.getInstance().play(video.coverView, video.videoContainer, news.server.url() + "files/welcome1.mp4", true)
        shadowOf(find(video.videoContainer, VideoView::class.java)!!).onCompletionListener.onCompletion(null)
        // A limit of 1 instead of the default confines the check to the completion path.
        awaitUntil(1) { find(welcome(activity)!!, NoScrollViewPager::class.java)!!.currentItem == 1 } // before the picture's 3 s
    }

    @Test
    fun skipEndsTheWelcomeAtOnce() {
        val activity = launch()
        awaitUntil { welcome(activity) != null }
        // jumpCountText acts as the skip control.
        welcome(activity)!!.dataBinding.jumpCountText.performClick()
        awaitUntil(1) { welcome(activity) == null }
        assertTrue("welcome_skip" in Monitor.getInstance().events)
    }

    @Test
    fun tappingAnAdWithALinkOpensItsPageAndEndsTheWelcome() {
        val activity = launch()
        awaitUntil { welcome(activity) != null }
        // Clicking the first ad item's root view is the tap; its link is expected to open in
        // WebPageActivity with the url extra.
        find(welcome(activity)!!, AdBannerItemView::class.java)!!.dataBinding.root.performClick()
        // The start is read from the activity's shadow because the tap starts it from that
        // activity.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebPageActivity::class.java.name, page.component!!.className)
        assertEquals(news.server.url() + "pages/news.html", page.getStringExtra("url"))
        awaitUntil(1) { welcome(activity) == null }
    }

    @Test
    fun onALaterStartOrWithoutAdsTheHomePageComesAtOnce() {
        // Marking the first start as done means the later launch is expected to go straight to the
        // home page.
        SharedPreferencesTools.setIsFirst()
        val later = launch()
        // Idling the main looper lets any pending welcome setup run before the check that none was
        // added.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(welcome(later))

        // Clearing the xhn_settings preferences and committing at once is expected to make the
        // next launch a first start again.
        BaseApplication.INSTANCE.getSharedPreferences("xhn_settings", Context.MODE_PRIVATE).edit().clear().commit()
        BaseApplication.sAppId = "2" // the stand-in serves no ads for app 2
        // load is called again so that the ads for the new app id are fetched before launch waits
        // on loaded.
        WelcomeInstance.getInstance().load()
        val first = launch()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(welcome(first))
        // Even when no ads are shown, the first start is expected to be recorded.
        assertTrue(SharedPreferencesTools.getIsFirst())
    }

    @Test
    fun theWelcomeFragmentEndsItsActivityAndPostsAdFinishEvent() {
        awaitUntil { WelcomeInstance.getInstance().loaded.value }
        var adFinished = false
        // The subscription is made before the fragment runs, so the event it posts when it ends is
        // caught.
        RxBus.getInstance().toObservable(AdFinishEvent::class.java).subscribe { adFinished = true }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // commitNow attaches the fragment at once, so its pager exists for the next check.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, WelcomeFragment()).commitNow()
        assertEquals(2, find(host.get().window.decorView, NoScrollViewPager::class.java)!!.adapter!!.count)
        // After pause the fragment is expected to have finished its host activity.
        host.pause()
        assertTrue(host.get().isFinishing)
        // Stopping and destroying the host completes its lifecycle before AdFinishEvent is
        // awaited.
        host.stop().destroy()
        awaitUntil { adFinished }
        // Ending through the fragment is also expected to record the first start.
        assertTrue(SharedPreferencesTools.getIsFirst())
    }
}
