/*
 * Shows a web page inside a pull-to-refresh layout and lets the page report a pager region, so
 * that presses inside it stop the enclosing pager from swiping. onCreateView builds the view once
 * and then calls initRefresh, initWebView and initData in that order, so the first load already
 * uses the clients and bridges set up in initWebView. The url taken from the arguments is shared
 * by the first load, the tips retry callback and pull-to-refresh. The page's jsCallback bridge
 * fills pagerDesc, and the touch listener reads it on each press and posts WebNoScrollEvent
 * through RxBus to block or allow parent scrolling.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.guiyang;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.fragment.BaseFragment;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.rxbusevent.WebNoScrollEvent;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.xhnnews.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebView;
import com.elrotor.xhn.social_sdk_library.JSObject;

public class GuiYangHeadLineFragment extends BaseFragment {

    /**
     * Owned by this fragment: onDestroy destroys it and clears the field.
     */
    public X5WebView webView;

    /**
     * Exposed to page scripts under the name "vmobile" once initWebView runs.
     */
    public JSObject jsObject;

    public SmartRefreshLayout refreshLayout;

    /**
     * Read from the "url" argument in initData, defaulting to an empty string, and reused by each
     * reload path.
     */
    public String url;

    /**
     * fragment位置
     */
    public int headerOffset;
    /**
     * viewpager可滑动部分在顶部的位移y
     */
    public PagerDesc pagerDesc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only on the first call. Later calls return the cached contentView, so
        // setup runs once and the loaded page is kept.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.guiyang_fragment_web_page, container, false);
            refreshLayout = contentView.findViewById(R.id.web_page_smartLayout);
            webView = contentView.findViewById(R.id.webView);
            // The pixel value is subtracted from each touch's raw screen y, so touch positions are
            // measured from below this header.
            headerOffset = mContext.getResources().getDimensionPixelOffset(R.dimen.x73);//头部固定搜索栏高度
            initRefresh();
            initWebView();
            // Runs last so the first loadUrl goes through the clients and JavaScript bridges
            // installed by initWebView.
            initData();
        }
        return contentView;
    }

    public final void initData() {
        // getArguments returns null when the fragment was created without arguments, so arguments
        // are required here.
        Bundle arguments = getArguments();
        url = arguments.getString("url", "");
        initTips(webView, new DefaultTipsHelper.RefreshListener(){
            @Override
            public void callRefresh() {
                webView.loadUrl(url);
            }
        });
        // With an empty url nothing is loaded and no loading indicator is shown, though retry and
        // refresh still call loadUrl.
        if(!TextUtils.isEmpty(url)){
            webView.loadUrl(url);
            showLoading(true);
        }
    }

    public final void initRefresh() {
        refreshLayout.setBackgroundColor(mContext.getResources().getColor(R.color.refresh_bg_color));
        // Only pull-down refresh is used. Each refresh reloads the stored url, and onPageFinished
        // ends the refresh animation.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                webView.loadUrl(url);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment whose view was never created, so webView was never
        // assigned.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * 配置web及js桥接
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initWebView() {
        // Both bridges are registered here, before initData makes the first load.
        jsObject = new JSObject(webView);
        webView.addJavascriptInterface(jsObject, "vmobile");

        // 数据接口
        Object jsCallback = new Object() {
            @JavascriptInterface
            public void getH5ViewPagerInfo(int top, int left, int height, int width) {
                pagerDesc = new PagerDesc(left , top, top + height, width + left);
            }
        };
        webView.addJavascriptInterface(jsCallback, "jsCallback");

        webView.requestFocus();
        webView.requestFocusFromTouch();
        webView.setWebViewClient(new X5WebView.MyWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the loading indicator shown by initData. The isRefreshing check limits
                // finishRefresh to loads started by pull-to-refresh.
                super.onPageFinished(view, url);
                hideLoading();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Shows the error state with the description the web view reports.
                showError(true, description);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });
        //第三方浏览器打开
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                MyToast.show(getActivity(), "s: " + url + "s1: " + userAgent + "s2: " + contentDisposition
                        + "s3: " + mimetype +
                        "l: " + contentLength);
                // Hands the download URL to another app through ACTION_VIEW. If no app handles it,
                // nothing opens.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));//url为你要链接的地址
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        //设置WebChromeClient类
        webView.setWebChromeClient(new X5WebView.MyWebChromeClient(webView, false) {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(null, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            //获取标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // The touch handling below is installed only when the appid string resource equals "7".
        // For other values pagerDesc is never consulted.
        if (mContext.getResources().getString(R.string.appid).equals("7")) {//贵阳内容
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Raw y counts from the top of the screen, so taking away the header height
                    // measures the touch from the top of the web content.
                    float minusHeadLine = event.getRawY() - headerOffset;//整体位移
                    // Only press and release are handled. Moves are ignored, so the decision made
                    // on ACTION_DOWN holds for the whole gesture.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
                            // Until the page has called getH5ViewPagerInfo, a press posts no
                            // event.
                            if (pagerDesc != null) {
                                int bandTop = pagerDesc.getTop();
                                // The arithmetic reduces to pagerDesc.getBottom(), so the region
                                // runs from the stored top to the stored bottom.
                                int bandBottom = pagerDesc.getBottom() - pagerDesc.getTop() + bandTop;
                                // Example: bandTop 100 at density 2.0 gives 200 px. Adding a 50 px
                                // status bar gives a limit of 250 px.
                                int bandTopPx = (int) (bandTop * dm.density);//转像素
                                int bandBottomPx = (int) (bandBottom * dm.density);//转像素
                                // The status bar is added because raw y includes it. Continuing
                                // the example, bottom 300 gives 600 px and a limit of 650 px, so a
                                // minusHeadLine of 400 lies inside and the pager is blocked.
                                int bandTopLimit = bandTopPx + Tools.getStatusBarHeight(mContext);
                                int bandBottomLimit = bandBottomPx + Tools.getStatusBarHeight(mContext);
                                // Both bounds are exclusive, so a touch exactly on either limit
                                // leaves the pager free to scroll.
                                if (minusHeadLine > bandTopLimit && minusHeadLine < bandBottomLimit) {
                                    RxBus.getInstance().post(new WebNoScrollEvent(true));//禁止viewPager父类滑动
                                } else {
                                    RxBus.getInstance().post(new WebNoScrollEvent(false));//允许滑动
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            RxBus.getInstance().post(new WebNoScrollEvent(false));//允许滑动
                            break;
                    }
                    // Returning false leaves the event to the web view, so the page still scrolls
                    // and receives clicks.
                    return false;
                }
            });
        }
    }

}
