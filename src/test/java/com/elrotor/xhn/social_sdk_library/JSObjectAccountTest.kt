/*
 * Checks the account calls that WebPageActivity's jsObject takes from its page. It covers the
 * logged-in user read back from the server, a login page when none is logged in or the token is
 * unknown, the captcha result, and the vote info of the system WebView bridge. Each test starts
 * its own news server and opens bridge.html on it, with the login route pointed at a readable
 * page. Calls made through fromPage answer by loading a javascript: script into the web view,
 * which lastScript and answer read.
 */
package com.elrotor.xhn.social_sdk_library

import android.content.Intent
import android.webkit.WebView
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.common.rxbusevent.VerifyEvent
import cn.com.elrotor.mobile.common.systemwebview.SystemWebviewJavascriptInterface
import newsserver.NewsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.RoutedPage
import testsupport.answer
import testsupport.awaitUntil
import testsupport.fromPage
import testsupport.lastScript
import testsupport.routeToTestPage
import testsupport.startNewsServer

@RunWith(RobolectricTestRunner::class)
class JSObjectAccountTest {
    private lateinit var server: NewsServer
    private lateinit var page: WebPageActivity

    @Before fun start() {
        server = startNewsServer()
        // Routes the login path to RoutedPage so the login intent can be read.
        routeToTestPage("/user/login")
        page = Robolectric.buildActivity(WebPageActivity::class.java,
            Intent().putExtra("url", server.url() + "pages/bridge.html")).setup().get()
    }

    @After fun stop() = server.stop()

    private fun loginOpened(): Intent {
        var intent: Intent? = null
        // The login page starts for a result; the intent is kept as soon as one shows.
        awaitUntil { shadowOf(page).nextStartedActivityForResult?.intent?.also { intent = it } != null }
        assertEquals(RoutedPage::class.java.name, intent!!.component!!.className)
        return intent!!
    }

    @Test
    fun theLoggedInUserIsRefreshedFromTheServer() {
        // A saved user whose token the server knows; the call fetches the rest of the user from
        // it.
        SharedPreferencesTools.saveUserInfo(mapOf("uid" to "1001", "oauth_token" to "tok-li"))
        fromPage { page.jsObject.getUserInfo() }
        awaitUntil { lastScript(page.webView)?.startsWith("javascript:setUserInfo(") == true }
        val user = answer(lastScript(page.webView), "setUserInfo")
        assertEquals(listOf("1001", "Li Hua", "138****0001", "1", "1"),
            listOf(user["uid"], user["username"], user["mobile"], user["status"], user["appid"]))

        page.webView.loadUrl(server.url() + "pages/bridge.html") // the page's address again (the host keeps the script's)
        fromPage { page.jsObject.getUserInfoForVote() }
        assertEquals("Li Hua", answer(lastScript(page.webView), "setUserInfoForVote")["username"])
    }

    @Test
    fun withoutALoginTheLoginPageOpens() {
        fromPage { page.jsObject.getUserInfo() }
        // isCallBack true asks the login page to report back to the web page.
        assertTrue(loginOpened().getBooleanExtra("isCallBack", false))
    }

    @Test
    fun aTokenTheServerNoLongerKnowsLogsOut() {
        SharedPreferencesTools.saveUserInfo(mapOf("uid" to "1001", "oauth_token" to "tok-expired"))
        // Subscribed before the call, so the logout's LoginEvent is caught.
        val logins = RxBus.getInstance().toObservable(LoginEvent::class.java).test()
        fromPage { page.jsObject.getUserInfo() }
        loginOpened()
        assertFalse(SharedPreferencesTools.isLogin())
        // Exactly one LoginEvent, with isLogin false.
        assertEquals(listOf(false), logins.values().map { it.isLogin })
    }

    @Test
    fun theCaptchaResultGoesToTheAppAndThePageCloses() {
        val results = RxBus.getInstance().toObservable(VerifyEvent::class.java).test()
        // ret 0 passes the ticket on as a VerifyEvent and closes the page.
        fromPage { page.jsObject.captchaCallback("""{"ret":0,"ticket":"t-42","randstr":"@x"}""") }
        awaitUntil { results.valueCount() == 1 }
        assertEquals("t-42", results.values()[0].ticket)
        assertTrue(page.isFinishing)
    }

    @Test
    fun theSystemWebViewBridgeAnswersTheVoteOfTheAppsPagesOnly() {
        SharedPreferencesTools.saveUserInfo(mapOf("uid" to "1002", "nickname" to "Wang Fang", "oauth_token" to "tok-wang"))
        // A plain WebView added to the page's content, for the system bridge.
        val webView = WebView(page).also { page.requireViewById<android.view.ViewGroup>(android.R.id.content).addView(it) }
        webView.loadUrl(server.url() + "pages/bridge.html")
        fromPage { SystemWebviewJavascriptInterface(webView).getUserInfoForVote() }
        // The system bridge's answer is read from the shadow's last loaded URL.
        val vote = answer(shadowOf(webView).lastLoadedUrl, "setUserInfoForVote")
        assertEquals(listOf("1002", "Wang Fang", "1"), listOf(vote["uid"], vote["username"], vote["status"]))

        val other = "https://example.org/vote.html" // another site's page is handed nothing, by either bridge
        webView.loadUrl(other)
        fromPage { SystemWebviewJavascriptInterface(webView).getUserInfoForVote() }
        // Nothing loads over the other site's address, so the last loaded URL is still that
        // address.
        assertEquals(other, shadowOf(webView).lastLoadedUrl)
        page.webView.loadUrl(other)
        fromPage { page.jsObject.getUserInfoForVote() }
        assertEquals(other, lastScript(page.webView))
    }
}
