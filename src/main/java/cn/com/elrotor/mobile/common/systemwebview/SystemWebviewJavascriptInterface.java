/*
 * Bridge object whose annotated method lets JavaScript in a WebView ask for the signed-in user's
 * profile, device and app details as JSON. The call is moved to the UI thread, and the page
 * address is checked against the app's own server host and port. Only then is the JSON pushed back
 * by calling a page function. The static helpers that build the JSON, test the address and form a
 * signature string can also be used without an instance.
 */
package cn.com.elrotor.mobile.common.systemwebview;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.core.app.NotificationManagerCompat;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.DateUtil;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.network.ServerConfig;

import org.json.JSONObject;

/**
 * js 调 native 的方法类
 */
public class SystemWebviewJavascriptInterface {

    public WebView webView;
    public Activity activity;
    public Context context;

    /**
     * Context and Activity are both taken from the WebView, so the view must already exist with
     * its host context.
     */
    public SystemWebviewJavascriptInterface(WebView webView) {
        this.context = webView.getContext();
        this.activity = CommonTools.getActivity(context);
        this.webView = webView;
    }

    public static WebView getWebView(SystemWebviewJavascriptInterface jsInterface) {
        return jsInterface.webView;
    }


    /**
     * JavaScript bridge calls arrive on a background thread, while WebView methods such as getUrl
     * and loadUrl must run on the UI thread, hence the post.
     */
    @JavascriptInterface
    public void getUserInfoForVote(){
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (isAppPage(webView.getUrl())) {
                    // The page must define setUserInfoForVote. The JSON object text is inserted as
                    // a literal argument, and passing 1 lets the login state decide the status
                    // field.
                    webView.loadUrl("javascript:setUserInfoForVote(" + buildUserInfoJson(1) + ")");
                }
            }
        });
    }

    /**
     * Whether url is a page of the app's own server (ServerConfig): only such pages are handed the
     * user's info.
     */
    public static boolean isAppPage(String url) {
        Uri page = url == null ? null : Uri.parse(url);
        Uri server = Uri.parse(ServerConfig.baseUrl());
        return page != null && page.getHost() != null && page.getHost().equalsIgnoreCase(server.getHost())
                && page.getPort() == server.getPort();
    }

    public static String buildUserInfoJson(int status) {
        JSONObject jsonObject = new JSONObject();

        try {
            String deviceid = Tools.getDeviceId();
            String timestamp = DateUtil.getTimestamp();
            String uid = SharedPreferencesTools.getUserInfo("uid");
            String nickname = SharedPreferencesTools.getUserInfo("nickname");
            String oauth_token = SharedPreferencesTools.getUserInfo("oauth_token");
            String photo = SharedPreferencesTools.getUserInfo("photo");
            String dateline = SharedPreferencesTools.getUserInfo("dateline");
            String mobile = SharedPreferencesTools.getUserInfo("mobile");

            String appid = BaseApplication.INSTANCE.getString(R.string.appid);

            jsonObject.put("uid", uid);
            jsonObject.put("username", nickname);
            jsonObject.put("token", oauth_token);
            jsonObject.put("photo", photo);
            jsonObject.put("deviceid", deviceid);
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("dateline", dateline);
            jsonObject.put("mobile", mobile);
            jsonObject.put("appid", appid);
            // "1" only when a user is logged in and the caller passed 1. Any other status value
            // reports "0", even for a logged-in user.
            jsonObject.put("status", SharedPreferencesTools.isLogin() && status == 1 ? "1" : "0");
            jsonObject.put("version", ComposeBaseApplication.sAppVersionName);
            jsonObject.put("build", ComposeBaseApplication.sAppVersionCode);
            jsonObject.put("notification_status", NotificationManagerCompat.from(BaseApplication.INSTANCE).areNotificationsEnabled() ? "1" : "0");
            jsonObject.put("hasZhengWuDetail", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static String buildSignature(String timestamp) {
        String key = X5WebView.ENCODED_KEY;
        // The result is "321", then the timestamp, then the Base64-decoded bytes of
        // X5WebView.ENCODED_KEY turned into a string with the platform default charset.
        return "321" + timestamp + new String(Base64.decode(key.getBytes(), Base64.DEFAULT));
    }
}
