/*
 * Hosts an X5WebView in Compose through AndroidView. The factory builds the web view once, exposes
 * the JSObject bridge to pages as vmobile, and wraps it in a SmartRefreshLayout whose pull reloads
 * the page; the layout's tag holds the web view for update. Update loads a URL only when it
 * differs from the one kept in the web view's tag.
 */
package cn.com.elrotor.mobile.common.x5webview

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.elrotor.xhn.social_sdk_library.JSObject
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.tencent.smtt.sdk.WebView

/**
 * A web page as a composable (the web tabs of the home page): an X5WebView with the vmobile
 * bridge, under a pull-to-refresh layout that reloads the page.
 */
@Composable
fun X5WebViewComposable(url: String?, refreshType: X5WebViewRefreshType) {
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            val webView = X5WebView(context)
            webView.addJavascriptInterface(JSObject(webView), "vmobile")
            when (refreshType) {
                // The enum's only value, so the when covers it and the factory always yields this
                // layout.
                X5WebViewRefreshType.COMPOSE_PULL_TO_REFRESH -> SmartRefreshLayout(context).apply {
                    setRefreshHeader(ClassicsHeader(context))
                    setEnableLoadMore(false)
                    setRefreshContent(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    setOnRefreshListener { webView.reload() }
                    // Replaces the client set in init but extends it, so scheme URLs still go to
                    // SchemeUtil; a finished page ends the refresh spinner.
                    webView.webViewClient = object : X5WebView.MyWebViewClient(webView) {
                        override fun onPageFinished(view: WebView, url: String) {
                            super.onPageFinished(view, url)
                            finishRefresh()
                        }
                    }
                    tag = webView
                }
            }
        },
        update = { layout ->
            // the web view keeps the url it was given, so a new url loads once
            val webView = layout.tag as X5WebView
            if (webView.tag != url) {
                webView.tag = url
                // An empty URL is recorded yet loads nothing; a null URL equals the initial null
                // tag and is skipped.
                if (!url.isNullOrEmpty()) webView.loadUrl(url)
            }
        }
    )
}
