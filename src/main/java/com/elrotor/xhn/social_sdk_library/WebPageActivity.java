/*
 * Shows an X5WebView page in its own screen and lets the page and the app steer it. onCreate reads
 * the extras, wires the back and share buttons, exposes a JSObject as window.vmobile, registers
 * with RxBus and loads the URL; onDestroy reverses these steps. The @Subscribe methods apply RxBus
 * events to the title, top bar, status bar, share button and debugging. share() reads the public
 * share fields, and queryStepCount answers the page through jsObject.runJs.
 */
package com.elrotor.xhn.social_sdk_library;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.json.JSONException;
import org.json.JSONObject;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.common.permission.DeclarationPermissionManager;
import cn.com.elrotor.mobile.common.rxbusevent.SetEnableShareEvent;
import cn.com.elrotor.mobile.common.rxbusevent.SetWebBgColorEvent;
import cn.com.elrotor.mobile.common.rxbusevent.SetWebTitleEvent;
import cn.com.elrotor.mobile.common.rxbusevent.WebEnableDebugMode;
import cn.com.elrotor.mobile.common.rxbusevent.WebEnableTopbarEvent;
import cn.com.elrotor.mobile.common.rxbusevent.WebImmersedStatusbarEvent;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;

/**
 * A web page in its own screen (route /social_sdk_library/web): extras "url", "title" and
 * "needSB" (keep the status bar's space, on by default). The page talks to the app through
 * window.vmobile (JSObject): it may set the title, the top bar's colour and visibility, the status
 * bar, what the share button shares, and ask for the step count.
 */
@Route(path = "/social_sdk_library/web")
public class WebPageActivity extends AppCompatActivity {
    /**
     * When this is false, share() ignores the fields below and shares the current title and URL
     * instead.
     */
    public boolean isShareSet;
    public String shareTitle = "";
    public String shareDes = "";
    public String shareUrl = "";
    public String shareImg = "";
    /**
     * Takes precedence over shareImg whenever it is non-empty, and it also turns on CustomShare's
     * poster flag.
     */
    public String posterImg = "";

    public X5WebView webView;
    public JSObject jsObject;
    private View topBar;
    private TextView titleView;
    private View shareView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        // With needSB false the content is laid out behind the system bars; the extra defaults to
        // true, which keeps the usual insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), getIntent().getBooleanExtra("needSB", true));
        topBar = findViewById(R.id.web_top_bar);
        titleView = findViewById(R.id.web_title);
        shareView = findViewById(R.id.web_share);
        webView = findViewById(R.id.webView);
        titleView.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.web_back).setOnClickListener(v -> onBackPressed());
        shareView.setOnClickListener(v -> share());
        jsObject = new JSObject(webView);
        // The interface is added before loadUrl, so the first page already sees window.vmobile.
        webView.addJavascriptInterface(jsObject, "vmobile");
        // Registers only after every view above is found, because the @Subscribe handlers use
        // those views.
        RxBus.getInstance().register(this);
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving the bus first means no @Subscribe handler runs on this activity once its views
        // are being destroyed.
        RxBus.getInstance().unregister(this);
        jsObject.destroyRecorder();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back walks through the page history first and closes the screen only when there is no
        // history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DeclarationPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** Shares what the page set (its poster before its picture), else the page itself. */
    private void share() {
        // Example: posterImg "p.jpg" with shareImg "s.jpg" sends p.jpg with the poster flag on,
        // while an empty posterImg sends s.jpg with the flag off.
        if (isShareSet) {
            boolean poster = !TextUtils.isEmpty(posterImg);
            CustomShare.share(this, shareTitle, shareDes, shareUrl, poster ? posterImg : shareImg, false, false, false, poster, this);
        } else {
            // Without page-set data, the share uses the shown title text, an empty description,
            // the current URL and no image.
            CustomShare.share(this, String.valueOf(titleView.getText()), "", webView.getUrl(), "", false, false, false, false, this);
        }
    }

    /**
     * Answers the page with the steps the step counter has counted since the device started
     * (javascript:setStepCount), with the asked-for range; status "0" when there is no counter.
     */
    public void queryStepCount(long beginTime, long endTime) {
        SensorManager manager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // getDefaultSensor returns null on devices without a step counter, so the page gets status
        // "0" and 0 steps at once.
        if (counter == null) {
            answerSteps(false, 0, beginTime, endTime);
            return;
        }
        manager.registerListener(new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Unregistering on the first reading makes each query answer exactly once.
                manager.unregisterListener(this);
                // The counter's float total is cut to whole steps, and beginTime and endTime are
                // echoed back as given.
                answerSteps(true, (long) event.values[0], beginTime, endTime);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        }, counter, SensorManager.SENSOR_DELAY_NORMAL);
    }

    private void answerSteps(boolean counted, long steps, long beginTime, long endTime) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", counted ? "1" : "0");
            result.put("stepCount", steps);
            result.put("beginTime", beginTime);
            result.put("endTime", endTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posted to the web view's thread so that the script runs there, whichever thread asked.
        // Example:
        // javascript:setStepCount({"status":"1","stepCount":4200,"beginTime":1000,"endTime":2000}).
        webView.post(() -> jsObject.runJs("javascript:setStepCount(" + result + ")"));
    }

    @Subscribe
    public void onSetWebTitle(SetWebTitleEvent event) {
        titleView.setText(event.getTitle());
    }

    @Subscribe
    public void onSetWebBgColor(SetWebBgColorEvent event) {
        try {
            // An unknown colour string throws IllegalArgumentException and a null one throws
            // NullPointerException; either way the bar keeps its colour.
            topBar.setBackgroundColor(Color.parseColor(event.getColor()));
        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEnableTopbar(WebEnableTopbarEvent event) {
        // Only the exact string "0" hides the bar; null or any other value shows it.
        topBar.setVisibility("0".equals(event.getEnable()) ? View.GONE : View.VISIBLE);
    }

    @Subscribe
    public void onImmersedStatusbar(WebImmersedStatusbarEvent event) {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), event.getNeedStatusBar());
        // The flag is inverted before setAppearanceLightStatusBars, so isLight true gives light
        // status bar icons and false gives dark ones.
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(!event.isLight());
        topBar.setVisibility(event.isHideNav() ? View.GONE : View.VISIBLE);
    }

    @Subscribe
    public void onEnableShare(SetEnableShareEvent event) {
        shareView.setVisibility("0".equals(event.getEnable()) ? View.GONE : View.VISIBLE);
    }

    @Subscribe
    public void onDebugMode(WebEnableDebugMode event) {
        X5WebView.setWebContentsDebuggingEnabled(event.getEnable());
        // The new chrome client replaces whatever this view had before, and it carries the same
        // enable flag.
        webView.setWebChromeClient(new X5WebView.MyWebChromeClient(webView, event.getEnable()));
    }
}
