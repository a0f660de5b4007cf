/*
 * A web view on the X5 SDK that both constructors set up alike: JavaScript and DOM storage on,
 * pages fitted to the view's width, and the two nested clients installed. The clients are public
 * static classes, and X5WebViewComposable subclasses MyWebViewClient.
 */
package cn.com.elrotor.mobile.common.x5webview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import cn.com.elrotor.mobile.base.util.Logcat;

/**
 * The app's web view, on Tencent's X5 SDK (which falls back to the system WebView where its core
 * is not installed): JavaScript and DOM storage on, app schemes handed to SchemeUtil.
 */
public class X5WebView extends WebView {

    /**
     * The Base64 key that signs the user info handed to pages. It is a secret the sources do not
     * hold: it comes from the system property web.sign.key and is empty unless that is set.
     */
    public static String ENCODED_KEY = System.getProperty("web.sign.key", "");

    public X5WebView(Context context) {
        super(context);
        init();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode lays the page out at its viewport width and zooms it
        // out to fit the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new MyWebViewClient(this));
        setWebChromeClient(new MyWebChromeClient(this, false));
    }

    /** Loads pages in place; a URL of another scheme goes to SchemeUtil. */
    public static class MyWebViewClient extends WebViewClient {

        public MyWebViewClient(X5WebView webView) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // True only when an app took the URL, which stops the web view; a web URL, or a scheme
            // no app handles, loads in the web view.
            return SchemeUtil.isSchemeUrl(url) && SchemeUtil.handleScheme(url);
        }
    }

    /** In debug mode it writes the page's console to the log. */
    public static class MyWebChromeClient extends WebChromeClient {
        protected final boolean isDebug;

        public MyWebChromeClient(X5WebView webView, boolean isDebug) {
            this.isDebug = isDebug;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage message) {
            if (isDebug) {
                Logcat.D("X5WebView", message.sourceId() + ":" + message.lineNumber() + " " + message.message());
            }
            // The result comes from the SDK's default handler, so the logging changes nothing
            // else.
            return super.onConsoleMessage(message);
        }
    }
}
