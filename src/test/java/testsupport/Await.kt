/*
 * These helpers drive the Robolectric host from tests. awaitUntil is the common wait: it moves the
 * main looper's clock forward in step with real time. NewsServerRule and startNewsServer bring up
 * the news server and set the ServerConfig property to its URL. finishLoading, lastScript,
 * fromPage and answer let a test act as the web page's side of the bridge: finish a load, read the
 * script the app sent, call in from a JavaBridge thread, and parse the JSON argument.
 * routeToTestPage adds ARouter routes that end at RoutedPage.
 */
package testsupport

import android.os.Looper
import newsserver.NewsServer
import cn.com.elrotor.mobile.network.ServerConfig
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, its clock going with the real one, until [done] holds, for at most [seconds]. */
fun awaitUntil(seconds: Int = 30, done: () -> Boolean) {
    // The deadline is in real time, not looper time. done is checked before the first sleep, so a
    // condition that already holds returns at once, without stepping the looper.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        // Once the deadline passes, check throws IllegalStateException with this message.
        check(System.currentTimeMillis() < end) { "condition not met within $seconds s" }
        Thread.sleep(20)
        // Each round moves the looper clock 20 ms and runs whatever has fallen due. When a round
        // takes longer than 20 ms of real time, looper time falls behind real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}

/** The news server stand-in for a test class: started before it, stopped after it. */
class NewsServerRule : org.junit.rules.ExternalResource() {
    lateinit var server: NewsServer
    override fun before() { server = startNewsServer() }
    override fun after() = server.stop()
}

/** Starts the news server stand-in and points the app at it. */
fun startNewsServer(): NewsServer = NewsServer(NewsServer.DEFAULT_DATA).start().also {
    // It is a system property, so every later read in this JVM sees this server until another
    // start overwrites it.
    System.setProperty(ServerConfig.PROPERTY, it.url())
}

/**
 * Does the page load the Robolectric host leaves out: fetches the URL the web view was last asked
 * to load and tells its client that the page finished, or that it failed as a browser would.
 */
fun finishLoading(webView: com.tencent.smtt.sdk.WebView) {
    // The cast reaches the platform WebView, whose Robolectric shadow records the last loaded URL
    // and the client.
    val view = webView.view as android.webkit.WebView
    val url = shadowOf(view).lastLoadedUrl
    val client = shadowOf(view).webViewClient
    try {
        (java.net.URL(url).openConnection() as java.net.HttpURLConnection).run {
            // Any status other than 200, such as a redirect or a 404, throws here and is reported
            // through onReceivedError.
            check(responseCode == 200) { "HTTP $responseCode" }
            disconnect()
        }
        client.onPageFinished(view, url)
    } catch (e: Exception) {
        // This is the deprecated four-argument form of onReceivedError. ERROR_CONNECT is reported
        // for every failure, whatever its cause.
        @Suppress("DEPRECATION")
        client.onReceivedError(view, android.webkit.WebViewClient.ERROR_CONNECT, e.toString(), url)
    }
    // This runs what the client posted to the main looper, so its effects are visible once
    // finishLoading returns.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The javascript: URL the web view was last asked to run. */
fun lastScript(webView: com.tencent.smtt.sdk.WebView): String? = shadowOf(webView.view as android.webkit.WebView).lastLoadedUrl

/** Calls the bridge the way a page's script does: from another thread (the web view's JavaBridge). */
fun fromPage(call: () -> Unit) {
    var failure: Throwable? = null
    // join makes the call synchronous. The Throwable is carried out of the thread and rethrown, so
    // the test fails with it instead of it being lost on the JavaBridge thread.
    Thread({ try { call() } catch (e: Throwable) { failure = e } }, "JavaBridge").apply { start(); join() }
    failure?.let { throw it }
    // Anything the bridge posted to the main looper runs before fromPage returns.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The JSON a javascript:name(...) call hands the page. */
fun answer(script: String?, name: String): org.json.JSONObject {
    // For the script javascript:cb({"a":1}) and the name cb, this parses {"a":1}. A null script or
    // any other prefix fails the check.
    check(script != null && script.startsWith("javascript:$name(")) { "no $name answer: $script" }
    return org.json.JSONObject(script.removePrefix("javascript:$name(").removeSuffix(")"))
}

/** Stand-in for pages of other modules, which the routes open in tests. */
class RoutedPage : android.app.Activity()

/** Sends [paths] (routes to pages of other modules) to RoutedPage. */
fun routeToTestPage(vararg paths: String) {
    for (path in paths) {
        // The group is the first path segment, so /xhnnews/detail gives xhnnews. A path with no
        // second slash makes indexOf return -1, and substring then throws.
        val group = path.substring(1, path.indexOf('/', 1))
        com.alibaba.android.arouter.launcher.ARouter.getInstance().addRouteGroup { atlas ->
            atlas[path] = com.alibaba.android.arouter.facade.model.RouteMeta.build(
                com.alibaba.android.arouter.facade.enums.RouteType.ACTIVITY, RoutedPage::class.java, path, group, null, -1, 0)
        }
    }
}
