/*
 * Launches SplashActivity against a shared news server and checks the home page it leads to. It
 * covers the top tabs taken from the app config, tab selection by tap and by RxBus events, the
 * default tabs when the config lists none, and the action bar items and bubble. launch() waits for
 * this app's config, marks the start as not the first, and waits for a given text on screen.
 * selectedTab reads the selected tab from Compose semantics and find searches the view tree, so
 * the checks need no view ids.
 */
package cn.com.elrotor.mobile.xhnnews.main.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.splashactivity.SplashActivity
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance
import cn.com.elrotor.mobile.common.rxbusevent.SmartCardChangeTab
import cn.com.elrotor.mobile.common.x5webview.X5WebView
import cn.com.elrotor.mobile.xhnnews.main.NewsIndicatorFragment
import cn.com.elrotor.mobile.xhnnews.smartcard.event.SmartCardSubmitEvent
import com.elrotor.xhn.social_sdk_library.WebPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.NewsServerRule
import testsupport.RoutedPage
import testsupport.awaitUntil
import testsupport.clickText
import testsupport.composeNodes
import testsupport.composeTexts
import testsupport.descendants
import testsupport.lastScript
import testsupport.routeToTestPage
import testsupport.text

@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    companion object {
        @get:ClassRule @JvmStatic val news = NewsServerRule()
    }

    /** The launcher on a later start (no welcome ads), once the home page shows [tab]. */
    private fun launch(tab: String = "News"): Activity {
        // The tabs come from the config, so launching waits until the loaded config's appId equals
        // BaseApplication.sAppId.
        awaitUntil { AppConfigInstance.appConfigData?.appId?.toString() == BaseApplication.sAppId } // the app's own config
        SharedPreferencesTools.setIsFirst()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        awaitUntil { tab in composeTexts(activity) }
        return activity
    }

    /** The text of the selected top tab. */
    private fun selectedTab(activity: Activity): String = composeNodes(activity)
        .first { it.config.getOrNull(SemanticsProperties.Selected) == true && it.text() == null && descendants(it).any { n -> n.text() in listOf("News", "Smart cards", "Web", "新湖南", "智媒魔方") } }
        .let { descendants(it).firstNotNullOf { n -> n.text() } }

    /**
     * Posts the event, then waits until the selected tab becomes tab.
     */
    private fun post(activity: Activity, event: Any, tab: String) {
        RxBus.getInstance().post(event)
        awaitUntil { selectedTab(activity) == tab }
    }

    /**
     * Depth-first: returns the view itself when it is of type, otherwise the first match among its
     * children in order, or null.
     */
    private fun find(view: View, type: Class<out View>): View? = view.takeIf { type.isInstance(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    @Test
    fun theLauncherShowsTheHomePageWithTheConfigsTabsAndTheNewsTab() {
        val activity = launch() as SplashActivity
        assertTrue(composeTexts(activity).containsAll(listOf("News", "Smart cards", "Web")))
        assertEquals("News", selectedTab(activity))
        awaitUntil { activity.supportFragmentManager.fragments.any { it is NewsIndicatorFragment && it.isResumed } }
    }

    @Test
    fun tappingATabShowsItsPage() {
        val activity = launch()
        // The web tab's X5WebView is already in the view tree before that tab is selected.
        val web = find(activity.window.decorView, X5WebView::class.java)!!
        clickText(activity, "Web")
        // The page slides into place, so the wait also needs the web view's left edge at screen x
        // 0.
        awaitUntil { selectedTab(activity) == "Web" && IntArray(2).also { web.getLocationOnScreen(it) }[0] == 0 }
        assertEquals(news.server.url() + "pages/news.html", lastScript(web as X5WebView))
    }

    @Test
    fun smartCardSubmitEventShowsTheFirstSmartCardTab() {
        val activity = launch()
        // SmartCardSubmitEvent switches to the first smart card tab, Smart cards.
        post(activity, SmartCardSubmitEvent(), "Smart cards")
    }

    @Test
    fun smartCardChangeTabShowsTheTabWithThatId() {
        val activity = launch()
        // Id 5 is the Web tab and id 1 is the News tab.
        post(activity, SmartCardChangeTab("5"), "Web")
        post(activity, SmartCardChangeTab("99"), "Web") // no tab of that id: it stays
        post(activity, SmartCardChangeTab("1"), "News")
    }

    @Test
    fun withoutTabsInTheConfigTheTwoDefaultTabsShowAndOpen() {
        // The welcome data and the current config must be loaded before the app id is changed and
        // the config reloaded.
        awaitUntil { WelcomeInstance.getInstance().loaded.value && AppConfigInstance.configState > 0 }
        BaseApplication.sAppId = "2" // the config of app 2 lists no tabs
        AppConfigInstance.load()
        val activity = launch("新湖南") as SplashActivity
        assertEquals("新湖南", selectedTab(activity))
        awaitUntil { activity.supportFragmentManager.fragments.any { it is NewsIndicatorFragment } }
        clickText(activity, "智媒魔方")
        awaitUntil { selectedTab(activity) == "智媒魔方" }
        // A view model whose key ends with SmartCardPageViewModel shows that the smart card page
        // was created.
        assertTrue(activity.viewModelStore.keys().any { it.endsWith("SmartCardPageViewModel") }) // the smart card tab's page
    }

    @Test
    fun theActionBarItemsOpenTheNewspaperAndThePointsPage() {
        // The newspaper route goes to RoutedPage, so its start can be seen as an intent.
        routeToTestPage("/newspaperxhn/main")
        val activity = launch("签到") // the app info has points
        val app = shadowOf(ApplicationProvider.getApplicationContext<BaseApplication>())
        clickText(activity, "读报")
        assertEquals(RoutedPage::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        clickText(activity, "签到")
        // The points page may be started from the activity or from the application context, so
        // both shadows are checked.
        val page = shadowOf(activity).nextStartedActivity ?: app.nextStartedActivity
        assertEquals(WebPageActivity::class.java.name, page.component!!.className)
        assertEquals(news.server.url() + "files/points.html", page.getStringExtra("url"))
    }

    @Test
    fun theBubbleOpensItsLinkAndGoes() {
        val text = "Ask the AI about today's news"
        val activity = launch(text)
        clickText(activity, text)
        val page = shadowOf(ApplicationProvider.getApplicationContext<BaseApplication>()).nextStartedActivity
        assertEquals(news.server.url() + "pages/news.html", page.getStringExtra("url"))
        // After opening its link, the bubble leaves the screen.
        awaitUntil { text !in composeTexts(activity) }
    }
}
