/*
 * Hosts an X5 web view that loads the URL given in the fragment arguments, with pull-to-refresh
 * reloading it. init wires the web view, then the refresh layout, then reads the arguments, so
 * loadPageUrl finds both the web view and the URL in place. A finished page hides the loading
 * state and stops the refresh spinner, while load errors or an empty URL show the error state.
 * Hide/show and visibility-hint changes are forwarded to the web view's pause and resume.
 */
package cn.com.elrotor.mobile.wxhn.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import cn.com.elrotor.loginutil.R
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment
import cn.com.elrotor.mobile.base.util.Logcat
import cn.com.elrotor.mobile.common.x5webview.X5WebView
import com.evnedor.wxhn.activity.databinding.FragmentH5ServiceBinding
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebView
import com.elrotor.xhn.social_sdk_library.JSObject

class H5ServiceFragment : BaseMvpFragment() {
    private var webView: X5WebView? = null
    var binding : FragmentH5ServiceBinding? = null
    /**
     * Stays empty when there are no arguments or no url key, which makes loadPageUrl show the
     * error state.
     */
    private var url: String = ""


    fun initArguments() {
        arguments?.let {
            url = it.getString("url","")
            // initTips gets the refresh layout and a callback that reloads the page; this runs
            // only when arguments exist.
            initTips(findViewById(R.id.web_page_smartLayout)) { loadPageUrl() }
        }
    }

    /**
     * Two headers are set on the same layout, and the later MaterialHeader is the one left in
     * place; a pull reloads the current URL and load-more is off.
     */
    fun initRefreshLayout() {
        (findViewById(R.id.web_page_smartLayout) as SmartRefreshLayout)
            .setRefreshHeader(ClassicsHeader(mContext))
        (findViewById(R.id.web_page_smartLayout) as SmartRefreshLayout).setEnableLoadMore(false)
        (findViewById(R.id.web_page_smartLayout) as SmartRefreshLayout)
            .setOnRefreshListener { refreshLayout -> loadPageUrl() }
        (findViewById(R.id.web_page_smartLayout) as SmartRefreshLayout)
            .setRefreshHeader(MaterialHeader(activity))
    }

    fun initWebView() {
        webView = findViewById(R.id.webView) as X5WebView
        val jsObject = JSObject(webView)
        // Page scripts can reach the JSObject under the name vmobile.
        webView?.addJavascriptInterface(jsObject, "vmobile")
        // Downloads are handed to another app through ACTION_VIEW on the download URL; with no
        // such app nothing opens.
        webView?.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        // Only when x5WebViewExtension is null is media allowed to start without a user gesture.
        if (webView?.x5WebViewExtension == null) {
            webView?.settings?.mediaPlaybackRequiresUserGesture = false
        }
        webView?.webViewClient = object : X5WebView.MyWebViewClient(webView) {

            override fun onPageFinished(webView: WebView, url: String) {
                super.onPageFinished(webView, url)
                // Ending the refresh here stops the pull-to-refresh spinner after a reload
                // completes.
                hideLoading()
                (findViewById(R.id.web_page_smartLayout) as SmartRefreshLayout).finishRefresh()
            }

            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                return super.shouldOverrideUrlLoading(webView, url)
            }

            override fun onReceivedError(
                webView: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                super.onReceivedError(webView, errorCode, description, failingUrl)
                // Each reported error switches to the error state with the description text.
                showError(true,description)
            }
        }

        initWebChromeClient(false)
        // createInstance has to run before getInstance, or there is no manager to sync.
        CookieSyncManager.createInstance(context)
        CookieSyncManager.getInstance().sync()
    }

    override fun init() {
        initWebView()
        initRefreshLayout()
        initArguments()
        showLoading(true)
        loadPageUrl()
    }

    fun loadPageUrl() {
        if (!TextUtils.isEmpty(url)) {
            webView?.loadUrl(url)
        }else{
            showError(true)
        }
    }

    override fun getDataBindingView(viewGroup: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        com.evnedor.wxhn.activity.R.layout.fragment_h5_service,viewGroup,false)
        return binding!!.getRoot()
    }

    /**
     * Teardown stops loading, detaches child views and the client, and stops cookie syncing, with
     * any exception only printed, then destroys the view. Nulling the field turns later onPause
     * and onResume calls into no-ops through the safe calls.
     */
    override fun onDestroy() {
        if (webView != null) {
            webView?.stopLoading()
            webView?.removeAllViewsInLayout()
            webView?.removeAllViews()
            webView?.webViewClient = null
            try {
                CookieSyncManager.getInstance().stopSync()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            webView?.destroy()
            webView = null
        }
        super.onDestroy()
        unBindRxBus()
    }

    /**
     * Under show/hide transactions the fragment stays resumed, so hiding calls onPause and showing
     * calls onResume directly to pause or resume the web view.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onPause()
        } else {
            onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    /**
     * The same forwarding for pagers that report visibility through this hint; if it arrives
     * before init, webView is still null and the calls reach only the base fragment.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Logcat.D("H5ServiceFragment", "onHiddenChanged-------" + this + "---------" + isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            onResume()
        } else {
            onPause()
        }
    }

    fun initWebChromeClient(isDebug : Boolean){
        webView?.webChromeClient = X5WebView.MyWebChromeClient(webView, isDebug)
    }

    override fun setContentView(): Int {
        return com.evnedor.wxhn.activity.R.layout.fragment_h5_service;
    }
}
