/*
 * JavaScript bridge that a WebView or X5WebView exposes to page scripts. It turns their calls into
 * native actions: audio playback and recording, login and user info, location, sharing, gallery
 * and photo saving, calendar events, short-video recording and page chrome changes. Page calls
 * arrive as strings, mostly JSON, which each method parses before acting; malformed input is
 * caught and printed, so the page usually gets no error back. Answers return by running a named
 * global JavaScript function through runJs, always inside a runnable posted to the host view so
 * the WebView is driven on the UI thread. Many UI changes are not made here but posted as RxBus
 * events or handed to WebPageActivity, which is why several methods act only when the hosting
 * activity is that class.
 */
package com.elrotor.xhn.social_sdk_library;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.autoservice.audiofloat.AudioFloatBean;
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.commondialog.CommonDialog;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.permission.DeclarationPermissionManager;
import cn.com.elrotor.mobile.common.router.audiorecord.IAudioRecorderService;
import cn.com.elrotor.mobile.common.router.location.ILocationService;
import cn.com.elrotor.mobile.common.router.loginutil.ILoginService;
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.common.rxbusevent.SetEnableShareEvent;
import cn.com.elrotor.mobile.common.rxbusevent.SetWebBgColorEvent;
import cn.com.elrotor.mobile.common.rxbusevent.SetWebTitleEvent;
import cn.com.elrotor.mobile.common.rxbusevent.ShortVideoCallbackEvent;
import cn.com.elrotor.mobile.common.rxbusevent.VerifyEvent;
import cn.com.elrotor.mobile.common.rxbusevent.WebEnableDebugMode;
import cn.com.elrotor.mobile.common.rxbusevent.WebEnableTopbarEvent;
import cn.com.elrotor.mobile.common.rxbusevent.WebImmersedStatusbarEvent;
import cn.com.elrotor.mobile.common.spi.appupdate.UpdateAppService;
import cn.com.elrotor.mobile.common.systemwebview.SystemWebviewJavascriptInterface;
import cn.com.elrotor.mobile.common.utils.CalendarReminderUtils;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.common.utils.SDFileHelper;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance holds either a plain WebView or an X5WebView, never both, since each constructor
 * sets only its own field and leaves the other null.
 */
public class JSObject {
    /**
     * Resolved from the view's context by CommonTools.getActivity and possibly null, which is why
     * most bridge methods return early when it is.
     */
    public Activity activity;
    public Context context;
    public WebView webView;
    public X5WebView x5WebView;
    /**
     * Created lazily on the first photo download and reused for later ones.
     */
    public SDFileHelper fileHelper;
    /**
     * Fetched anew on every recordAudio call and kept here so that pauseRecorder and
     * destroyRecorder, called from native lifecycle code, reach the same recorder.
     */
    public IAudioRecorderService audioRecorder;

    /**
     * Looked up once through the router when the bridge is built; the playback helpers check it
     * for null before use.
     */
    public final IAudioPlayerService audioPlayer = RouteServiceManager.provide(IAudioPlayerService.class, "/audio/audioplayerservice");
    public final ILoginService loginService = VocServiceLoader.load(ILoginService.class);

    public UpdateAppService updateAppService = VocServiceLoader.load(UpdateAppService.class);

    /**
     * Keeps the view and its context; the X5 field stays null, so getHostView and runJs fall back
     * to this view.
     */
    public JSObject(WebView vWebView) {
        context = vWebView.getContext();
        activity = CommonTools.getActivity(context);
        this.webView = vWebView;
    }

    /**
     * The plain WebView field stays null here, so this X5 view is the one getHostView and runJs
     * use.
     */
    public JSObject(X5WebView vWebView) {

        context = vWebView.getContext();
        activity = CommonTools.getActivity(context);
        this.x5WebView = vWebView;
    }

    /**
     * Finishes the hosting activity; with no activity found the call does nothing.
     */
    @JavascriptInterface
    public void closePage(){
        try {
            if(activity!=null) {
                activity.finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens url in a new WebPageActivity with the given title and a scale-in transition; an empty
     * url or a missing activity does nothing.
     */
    @JavascriptInterface
    public void openUrl(String title,String url){
        if(activity==null){
            return;
        }
        try {
            if(!TextUtils.isEmpty(url)){

                Intent intent = new Intent(context,WebPageActivity.class);
                intent.putExtra("url",url);
                intent.putExtra("title",title);
                context.startActivity(intent);
                activity.overridePendingTransition(R.anim.scale_translate_in, R.anim.no_anim);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Expects JSON with pic, type and title; type "1" also needs content holding Base64 text, type
     * "2" needs audioUrl, and any other type is ignored. A missing key throws JSONException, which
     * is caught before any playback starts.
     */
    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void playAudio(String content){

        try {
            JSONObject object = new JSONObject(content);
            final String pic = object.getString("pic");
            final String type = object.getString("type");
            final String title = object.getString("title");

            if ("1".equals(type)) {
                // type是1，音频内容在content正文里
                final String audioContent = object.getString("content");
                // Bridge calls arrive off the main thread, so the player is started from an
                // Observable subscribed and observed on the Android main thread.
                Observable.just(new Object()).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> playAudioFromContent(pic, title, audioContent));

            } else if ("2".equals(type)) {
                // type是2，音频内容URL
                final String audioUrl = object.getString("audioUrl");
                Observable.just(new Object()).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> playAudioFromUrl(pic, title, audioUrl));

            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    private void playAudioFromContent(String pic, String title, String audioContent) {
        if (audioPlayer != null) {
            // The Base64 content is decoded to bytes and turned into a String with the platform
            // default charset before being handed to the player.
            AudioFloatBean audioFloatBean = new AudioFloatBean(1,"", pic,title, new String(Base64.decode(audioContent, Base64.DEFAULT)));
            audioPlayer.startAudio(context, audioFloatBean);
        }
    }

    private void playAudioFromUrl(String pic, String title, String audioUrl) {
        if (audioPlayer != null) {
            // Uses the four-argument constructor with mode 2, passing the URL itself rather than
            // decoded text.
            AudioFloatBean audioFloatBean = new AudioFloatBean(2, pic, title, audioUrl);
            audioPlayer.startAudio(context, audioFloatBean);
        }
    }

    /**
     * Acts only when notifications are disabled for the app; then it opens the system notification
     * settings page for this package.
     */
    @JavascriptInterface
    public void jumpNotificationSetting(){
        boolean notifyEnable = false;
        NotificationManagerCompat manager = NotificationManagerCompat.from(BaseApplication.INSTANCE);

        notifyEnable = manager.areNotificationsEnabled();
        if(!notifyEnable){
            Intent intent = new Intent();
            // Above API 25 the settings screen reads the package from the standard extra key;
            // older releases take the package name and uid under plain keys.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1){
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE",BaseApplication.INSTANCE.getPackageName());
            }
            else{
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package",BaseApplication.INSTANCE.getPackageName());
                intent.putExtra("app_uid",BaseApplication.INSTANCE.getApplicationInfo().uid);
            }
            activity.startActivity(intent);
        }else{
            String name = BaseApplication.INSTANCE.getString(R.string.app_name);
        }
    }

    @JavascriptInterface
    public void openThirdPartBindPage(){
        if(activity==null){
            return;
        }
        // Request code 1011 lets the hosting activity receive the binding page's result in
        // onActivityResult.
        ARouter.getInstance().build("/user/third_login").navigation(activity, 1011,null);

    }

    @JavascriptInterface
    public void getLocationInfo(){
        // Without coarse location permission it asks for it; once granted it starts location
        // updates and calls itself again after one second, when the permission check passes and
        // the else branch answers the page.
        if(!CommonTools.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)){

            DeclarationPermissionManager.requestPermission(context,"js_location", DeclarationPermissionManager.permissions(Manifest.permission.ACCESS_COARSE_LOCATION), new DeclarationPermissionManager.PermissionClickCallBack() {
                @Override
                public void onGranted() {
                    ILocationService locationService = VocServiceLoader.load(ILocationService.class);
                    locationService.startLocation();
                    new Handler().postDelayed(this::retryLocation, 1000);
                }
                private void retryLocation() {
                    getLocationInfo();
                }
            });

        }else{
            // Values come from stored preferences rather than a fresh fix, so after a permission
            // grant the one-second delay is all the time location gets before the answer.
            String[] address = SharedPreferencesTools.getLocationAddress();
            String[] location = SharedPreferencesTools.getLocation(context);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("cityname",address[0]);

                jsonObject.put("latitude",location[0]);
                jsonObject.put("longitude",location[1]);
                // status is "1" only when a city name is present, while coordinates are sent
                // either way; an empty city with stored coordinates gives status "0" plus those
                // coordinates.
                if(TextUtils.isEmpty(address[0])){
                    jsonObject.put("status","0");
                }else{
                    jsonObject.put("status","1");
                }
            } catch (JSONException e) {
                try {
                    jsonObject.put("stauts","0");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                e.printStackTrace();
            }
            // runJs and stopLocation run inside a post so the WebView is touched on the UI thread;
            // stopLocation follows the answer so updates started after a grant end here.
            getHostView().post(new Runnable() {
                @Override
                public void run() {
                    runJs("javascript:setLocationInfo(" + jsonObject + ")");
                    ILocationService locationService = VocServiceLoader.load(ILocationService.class);
                    locationService.stopLocation();
                }
            });
        }
    }

    /**
     * Returns whichever web view this bridge was built with, preferring the X5 one; callers use it
     * as the target for posting work to the UI thread.
     */
    public final View getHostView(){
        if(x5WebView!=null){
            return x5WebView;
        }
        return webView;
    }

    /** Whether the page shown is one of the app's own, the only pages handed the user's info. */
    private boolean isAppPage(){
        // Reads the URL of whichever view is set; WebView methods belong on the UI thread, so
        // callers run this check inside posted runnables.
        return SystemWebviewJavascriptInterface.isAppPage(x5WebView != null ? x5WebView.getUrl() : webView.getUrl());
    }

    /**
     * Loading a javascript: URL runs the script in the current page; callers post to the host view
     * first for the UI thread. With neither view set nothing happens.
     */
    public final void runJs(String js){
        if(x5WebView!=null){
            x5WebView.loadUrl(js);
        }
        else if(webView!=null){
            webView.loadUrl(js);
        }
    }

    /**
     * Expects file_name, max_duration, sample_rate, type and action; all are read before action is
     * checked, so even pause or cancel fail silently if any key is missing.
     */
    @JavascriptInterface
    public void recordAudio(String content){

        audioRecorder = RouteServiceManager.provide(IAudioRecorderService.class,"/audiorecord/recorder");
        try {
            JSONObject object  = new JSONObject(content);
            final String fileName = object.getString("file_name");
            final String maxDuration = object.getString("max_duration");
            final int sampleRate = object.getInt("sample_rate");
            final String type = object.getString("type");
            String action = object.getString("action");

            // The action string maps to an index first, e.g. "resume" gives 2 and calls resume();
            // an unknown action keeps -1 and falls through both switches untouched.
            if(audioRecorder!=null){
                int index = -1;
                switch (action){
                    case "begin":
                        index = 0;
                        break;
                    case "pause":
                        index = 1;
                        break;
                    case "resume":
                        index = 2;
                        break;
                    case "complete":
                        index = 3;
                        break;
                    case "cancel":
                        index = 4;
                        break;
                    default:
                        break;
                }
                switch (index){
                    case 0:
                        // Only begin needs permissions: recording starts after microphone and
                        // storage access are granted, with max_duration parsed to an int from its
                        // string form and the host cast to AppCompatActivity.
                        DeclarationPermissionManager.requestPermission(context, "web_audio",DeclarationPermissionManager.permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE), new DeclarationPermissionManager.PermissionClickCallBack() {
                            @Override
                            public void onGranted() {
                                audioRecorder.startRecord(fileName,type,sampleRate, Integer.parseInt(maxDuration),x5WebView, (AppCompatActivity)activity);
                            }
                        });
                        break;
                    case 1:
                        audioRecorder.pause();
                        break;
                    case 2:
                        audioRecorder.resume();
                        break;
                    case 3:
                        // complete and cancel share finishRecord, differing only in the flag: true
                        // for complete, false for cancel.
                        audioRecorder.finishRecord(true);
                        break;
                    case 4:
                        audioRecorder.finishRecord(false);
                        break;
                    default:
                        break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Not logged in: opens the login screen with isCallBack set and request code 1001, and nothing
     * reaches the page yet. Logged in: refreshes the profile behind a loading dialog, then answers
     * setUserInfo.
     */
    @JavascriptInterface
    public void getUserInfo(){

        LoadingPopupView loadingPopup = CommonDialog.Companion.createLoading(context, R.string.loading, false);
        if(activity==null){
            return;
        }
        if(!SharedPreferencesTools.isLogin()){
           Postcard postcard = ARouter.getInstance().build("/user/login");
            postcard.withBoolean("isCallBack",true);
            postcard.navigation(activity, 1001,null);
            return;
        }
        loadingPopup.show();
        loginService.refreshUserInfo(context, new MvvmNetworkObserver() {
            @Override
            public void onSuccess(Object userInfo, boolean isFromCache) {
                getHostView().post(new Runnable() {
                    @Override
                    public void run() {
                        // The page check runs inside the posted runnable so the current URL is
                        // read on the UI thread; pages failing isAppPage get no callback at all.
                        if (isAppPage()) {
                            runJs("javascript:setUserInfo(" + SystemWebviewJavascriptInterface.buildUserInfoJson(1) + ")");
                        }
                    }
                });
                loadingPopup.dismiss();
            }

            @Override
            public void onFailure(ResponseThrowable responseThrowable) {
                // Error code 20001 clears the stored user, posts a logged-out LoginEvent and an
                // UpdateInfoEvent, and opens login; any other failure tells an app page through
                // buildUserInfoJson(0). Both paths then show the error message and close the
                // dialog.
                if(responseThrowable.code==20001){
                    SharedPreferencesTools.clearUserInfo(context);
                    RxBus.getInstance().post(new LoginEvent(false));
                    RxBus.getInstance().post(new UpdateInfoEvent(true));

                    Postcard postcard = ARouter.getInstance().build("/user/login");
                    postcard.withBoolean("isCallBack",true);
                    postcard.navigation(activity, 1001,null);
                }
                else {
                    /**
                     * 如果获取用户信息出错 则走这里 告知js端获取失败
                     */
                    getHostView().post(new Runnable() {
                        @Override
                        public void run() {
                            if (isAppPage()) {
                                runJs("javascript:setUserInfo(" + SystemWebviewJavascriptInterface.buildUserInfoJson(0) + ")");
                            }
                        }
                    });
                }

                MyToast.show(responseThrowable.getMessage());

                loadingPopup.dismiss();
            }
        });
    }


    @JavascriptInterface
    public void scanCode(){
        // Opens the scanner route flagged isJS with no activity or request code, so no result
        // comes back through this bridge.
        Postcard postcard = ARouter.getInstance().build("/scan/activity");
        postcard.withBoolean("isJS",true);
        postcard.navigation();
    }

    @JavascriptInterface
    public void openPhotoFromNative(String content){
        if(activity==null){
            return;
        }
        try {
            // Expects JSON such as {"index":1,"photos":["a","b"]}; index becomes the gallery's
            // starting point and photos its image list. A parse error is caught, and a null result
            // opens nothing.
            WebImg img = GsonUtils.fromLocalJson(content, WebImg.class);
            if(img!=null){
                Postcard postcard = ARouter.getInstance().build("/xhnnews/gallery");
                postcard.withInt("point",img.index);
                postcard.withCharSequenceArray("imgs",img.photos);
                postcard.withString("title","");
                postcard.withInt("from",1);
                postcard.navigation();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void downloadPhotoFromNative(String content){
        try {
            JSONObject object = new JSONObject(content);
            // The photo value goes to savePicture exactly as given under a fresh .jpg name; an
            // empty value is skipped and a missing key throws and is caught.
            String photo = object.getString("photo");
            if(!TextUtils.isEmpty(photo)){
                if(fileHelper==null){
                    fileHelper = new SDFileHelper(BaseApplication.INSTANCE);
                }
                fileHelper.savePicture(Tools.getNextFileName(".jpg"), photo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void setImmersedStatusbar(String content){
        try {
            // All three booleans are required; they are forwarded with needStatusBar first, so the
            // constructor order differs from the JSON field order.
            JSONObject object = new JSONObject(content);
            boolean isLight = object.getBoolean("isLight");
            boolean isHideNav = object.getBoolean("isHideNav");
            boolean needStatusBar = object.getBoolean("needStatusBar");
            RxBus.getInstance().post(new WebImmersedStatusbarEvent(needStatusBar, isLight,isHideNav));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Native lifecycle hooks for the recorder kept by recordAudio; both do nothing if recordAudio
     * never ran.
     */
    public void pauseRecorder(){
        if(audioRecorder!=null){
            audioRecorder.pause();
        }
    }
    public void destroyRecorder(){
        if(audioRecorder!=null){
            audioRecorder.destroy();
        }
    }
    /**
     * Used by the exit dialog's confirm action; a null activity is ignored.
     */
    private void finishActivity(){
        if(activity!=null){
            activity.finish();
        }
    }

    /**
     * Gson target for openPhotoFromNative; its field names must match the page's JSON keys index
     * and photos.
     */
    @NotProguard
    public class WebImg{
        public int index;
        public String[] photos;

    }

    /**
     * Stores share details on WebPageActivity for later and shares nothing now; any other host
     * ignores the call. share_title, share_des, share_url and share_img are required, poster_img
     * is optional.
     */
    @JavascriptInterface
    public void setShare(String content){
        if(activity==null){
            return;
        }

        if(activity instanceof WebPageActivity){
            String title = "";
            String shareDes = "";
            String targetUrl = "";
            String shareImg = "";
            String posterImg = "";
            try {
                JSONObject object = new JSONObject(content);
                title = object.getString("share_title");
                shareDes = object.getString("share_des");
                targetUrl = object.getString("share_url");
                shareImg = object.getString("share_img");
                if (object.has("poster_img")) {
                    posterImg = object.getString("poster_img");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Returning here before any field is assigned keeps the activity's earlier share
                // settings whole when the JSON is incomplete.
                return;
            }

            WebPageActivity myActivity = (WebPageActivity) activity;
            // isShareSet marks that the fields below were filled in by the page.
            myActivity.isShareSet = true;
            myActivity.shareTitle = title;

            myActivity.shareDes = shareDes;
            myActivity.shareUrl = targetUrl;
            myActivity.shareImg = shareImg;
            myActivity.posterImg = posterImg;
        }
    }

    @JavascriptInterface
    public void beginShare(String content){
        if(activity==null){
            return;
        }
        try {
            JSONObject object = new JSONObject(content);
            final String shareTitle = object.getString("share_title");
            final String shareDes = object.getString("share_des");
            final String shareUrl = object.getString("share_url");
            final String shareImg = object.getString("share_img");
            final String posterImg = object.has("poster_img") ? object.getString("poster_img") : "";
            getHostView().post(new Runnable() {
                @Override
                public void run() {
                    // A WebPageActivity host is passed as the last argument; any other host passes
                    // null.
                    if(activity instanceof WebPageActivity){
                        CustomShare.share(activity,shareTitle, shareDes, shareUrl, TextUtils.isEmpty(posterImg) ? shareImg : posterImg,false,false,false, !TextUtils.isEmpty(posterImg), (WebPageActivity)activity);
                            }else {
                        CustomShare.share(activity,shareTitle, shareDes, shareUrl, TextUtils.isEmpty(posterImg) ? shareImg : posterImg,false,false,false, !TextUtils.isEmpty(posterImg), null);

                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @JavascriptInterface
    public void beginCutomerShare(String content){
        // Like beginShare, but content_type and share_type are required ints and poster_img
        // reaches customShare unchanged, empty when absent, with no activity as first argument.
        if(activity==null){
            return;
        }
        try {
            JSONObject object = new JSONObject(content);
            final String shareTitle = object.getString("share_title");
            final String shareDes = object.getString("share_des");
            final String shareImg = object.getString("share_img");
            final String shareUrl = object.getString("share_url");
            final int contentType = object.getInt("content_type");
            final int shareType = object.getInt("share_type");
            final String posterImg = object.has("poster_img") ? object.getString("poster_img") : "";

            getHostView().post(new Runnable() {
                @Override
                public void run() {
                    if(activity instanceof WebPageActivity){
                        CustomShare.customShare(shareTitle, shareDes, shareImg,
                                shareUrl,
                                contentType,
                                shareType, posterImg,
                                (WebPageActivity)activity);
                    }else {
                        CustomShare.customShare(shareTitle, shareDes, shareImg,
                                shareUrl,
                                contentType,
                                shareType, posterImg,
                                null);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gson target for calendar entries; title and the two times go straight to
     * CalendarReminderUtils.
     */
    @NotProguard
    public class CalendarEvent{
        public long start_time;
        public long end_time;
        public String title;
    }

    @JavascriptInterface
    public void clickCount(String content){


        try {
            // The raw string reaches Monitor unparsed; any exception is printed and dropped so the
            // page sees nothing.
            Monitor.getInstance().clickCount(content);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 退出确认对话框
    public void showExitDialog() {
        // Called from native code rather than the page; the lambda returns null to satisfy the
        // dialog callback's return type.
        if (context != null && activity != null) {
            CommonDialog.Companion.showConfirmDialog(context, "是否退出", "否", "是", () -> {
                finishActivity();
                return null;
            });
        }
    }

    /**
     * 获取屏幕信息
     */
    @JavascriptInterface
    public void getScreenInfo() {
        // Every value below is sent as a string, e.g. a width of 1080 becomes "1080"; status is
        // "1" when all puts succeed.
        int screenWidth = Tools.get_screenWidth(context); //屏幕宽度
        int screenHeight = Tools.get_screenHeight(context); //屏幕高度
        double screenSize = Tools.getScreenSizeOfDevice2(activity);  //屏幕尺寸
        int statusHeight = Tools.getStatusBarHeight(context);  //状态栏高度
        final JSONObject jsonObject=new JSONObject();

        try {
            jsonObject.put("screenWidth", screenWidth+"");
            jsonObject.put("screenHeight", screenHeight+"");
            jsonObject.put("screenSize", screenSize+"");
            jsonObject.put("statusBarHeight", statusHeight+"");
            jsonObject.put("status", "1");
        } catch (JSONException e) {
            try {
                jsonObject.put("stauts", "0");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
        }

        getHostView().post(new Runnable() {
            @Override
            public void run() {
                runJs("javascript:setScreenInfo("+jsonObject.toString()+")");
            }
        });
    }
    @JavascriptInterface
    public void checkUpdate() {

        // Runs only when an update service was loaded and the host is an AppCompatActivity; the
        // stored auto-update preference and the app's update configuration pass straight through.
        if (updateAppService != null && activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) this.activity;

            updateAppService.checkUpdate(appCompatActivity, AppConfigInstance.updateConfig, SharedPreferencesTools.getAutoUpdate(), true, true);
        }
    }

    /**
     * 获取歩数
     */
    @JavascriptInterface
    public void getStepCount(String value) {
        if (activity == null) {
            return;
        }
        // beginTime and endTime default to 0 when absent; on a JSON error the values read so far
        // are kept and the query still runs, but only a WebPageActivity host performs it.
        long beginTime = 0, endTime = 0;
        try {
            JSONObject object = new JSONObject(value);
            if (object.has("beginTime")) {
                beginTime = object.getLong("beginTime");
            }
            if (object.has("endTime")) {
                endTime = object.getLong("endTime");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (activity instanceof WebPageActivity) {
            ((WebPageActivity) activity).queryStepCount(beginTime, endTime);
        }
    }

    /**
     * 更改标题
     */
    @JavascriptInterface
    public void setTitle(String value) {
        // The raw string is forwarded on RxBus unchanged; no parsing happens here, and the same
        // holds for the colour, top bar and share switches below.
        RxBus.getInstance().post(new SetWebTitleEvent(value));
    }

    @JavascriptInterface
    public void setNavigationBackgroundColor(String value) {
        RxBus.getInstance().post(new SetWebBgColorEvent(value));
    }


    /**
     * 设置是否显示顶部栏
     */
    @JavascriptInterface
    public void setEnableTopbar(String value) {
        RxBus.getInstance().post(new WebEnableTopbarEvent(value));
    }

    /**
     * 开发视图输出
     **/
    @JavascriptInterface
    public void debugMode() {
        // Takes no argument and always posts true, so the page can turn debug mode on but never
        // off through this bridge.
        RxBus.getInstance().post(new WebEnableDebugMode(true));
    }

    /**
     * 设置是否可以分享
     */
    @JavascriptInterface
    public void setEnableShare(String value) {
        RxBus.getInstance().post(new SetEnableShareEvent(value));
    }

    /**
     * 获取投票信息
     */
    @JavascriptInterface
    public void getUserInfoForVote() {
        // Unlike getUserInfo, there is no login check or refresh: an app page gets
        // buildUserInfoJson(1) straight away.
        getHostView().post(new Runnable() {
            @Override
            public void run() {
                if (isAppPage()) {
                    runJs("javascript:setUserInfoForVote(" + SystemWebviewJavascriptInterface.buildUserInfoJson(1) + ")");
                }
            }
        });
    }

    /**
     * 验证码反馈
     */
    @JavascriptInterface
    public void captchaCallback(String result) {
        // webview通信
        VerifyEvent event = GsonUtils.fromLocalJson(result, VerifyEvent.class);
        // A result that fails to parse posts nothing, yet the activity is finished either way.
        if (event != null) {
            RxBus.getInstance().post(event);
        }
        activity.finish();
    }

    /**
     * Web可获取本版本号
     */
    @JavascriptInterface
    public void getVocJsVersion() {
        if (getHostView() != null) {
            getHostView().post(new Runnable() {
                @Override
                public void run() {
                    // The version is a literal written here and passed to the page as a number,
                    // not a string.
                    runJs("javascript:setVocJsVersion("+292+")");
                }
            });
        }
    }

    // 分享结果回调给js端，1为成功，其余为失败
    public void setShareResult(int result) {
        // Posted to the UI thread; buildShareResult reduces the raw result to "1" or "0" first.
        if (getHostView() != null) {
            getHostView().post(new Runnable() {
                @Override
                public void run() {
                    runJs("javascript:setShareResult(" + buildShareResult(result) + ")");
                }
            });
        }
    }

    /**
     * Maps 1 to {"status":"1"} and every other value, e.g. 0 or -1, to {"status":"0"}.
     */
    public final String buildShareResult(int result) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", result == 1 ? "1" : "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

        /**
         * 短视频
         */
        @JavascriptInterface
        public void recordShortVideo(String content) {
            // The permission request is posted to the UI thread; recording opens only after
            // camera, microphone and storage are all granted.
            if (activity == null) {
                return;
            }
            getHostView().post(() -> recordShortVideoWithPermission(content));
        }
        public String getCallbackData(ShortVideoCallbackEvent event) {
            // Returns the event's data unchanged.
            return event.getData();
        }

        @SuppressLint("CheckResult")
        public final void openShortVideoRecord(String content) {
            try {
                // Every key is optional: file_name and short_video_watermark default to empty and
                // max_duration to "0".
                String max_duration = "0";
                String file_name = "";
                String shortVideoWatermark = "";
                try {
                    JSONObject object = new JSONObject(content);
                    if (object.has("file_name")) {
                        file_name = object.getString("file_name");
                    }
                    if (object.has("max_duration")) {
                        max_duration = object.getInt("max_duration") + "";
                    }
                    if (object.has("type")) {
                        String type = object.getString("type");
                    }
                    if (object.has("short_video_watermark")) {
                        shortVideoWatermark = object.getString("short_video_watermark");
                        // The watermark is downloaded and stored on an IO thread without waiting,
                        // so the navigation below can proceed before the save finishes.
                        Observable.just(shortVideoWatermark).subscribeOn(Schedulers.io())
                                .subscribe(JSObject::saveWatermark);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final ARouter router = ARouter.getInstance();
                Postcard postcard = null;
                // The is_free_short_video resource flag picks the simple or the full recording
                // route; both carry the same upload scene.
                if (context.getResources().getBoolean(R.bool.is_free_short_video)) {
                    postcard = router.build("/plvideo/record_simple").withString("upload_scene", "langduzhe");
                } else {
                    postcard = router.build("/plvideo/record").withString("upload_scene", "langduzhe");
                }
                int duration = Integer.parseInt(max_duration);
                // Only durations above 5 are sent, multiplied by 1000, e.g. 30 becomes 30000; 5 or
                // less, including the default 0, sends no duration extra.
                if (duration > 5) {
                    postcard.withInt("record_config_max_duration", duration * 1000);
                }
                if (!TextUtils.isEmpty(file_name)) {
                    postcard.withString("file_name", file_name);
                }

                if (!TextUtils.isEmpty(shortVideoWatermark)) {
                    postcard.withString("short_video_watermark", shortVideoWatermark);
                }
                postcard.withTransition(R.anim.scale_translate_in, R.anim.no_anim).navigation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    private void recordShortVideoWithPermission(String content) {
        // Camera, microphone and storage are requested together; only onGranted continues to the
        // recorder.
        DeclarationPermissionManager.requestPermission(context, "web_duanshipin", DeclarationPermissionManager.permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE), new DeclarationPermissionManager.PermissionClickCallBack() {
            @Override
            public void onGranted() {
                openShortVideoRecord(content);
            }
        });
    }


    /**
     * 保存水印文件
     */
    public static void saveWatermark(String url) {
        //如果水印URL有效才处理，保存到sharePreference。不然就不动原来sp里面的数值
        try {
            // A null or empty URL returns early, leaving any watermark already stored in
            // preferences in place.
            if (url == null || TextUtils.isEmpty(url)) {
                return;
            }
            URL imgUrl = new URL(url);
            InputStream in = imgUrl.openStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The image is re-encoded as PNG at quality 100 and stored as a Base64 string; any
            // network or decode failure throws, is printed, and stores nothing.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            SharedPreferencesTools.setShortVideoWatermark(Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加到日历
     */
    @JavascriptInterface
    public void addEventToCalendar(String content) {

        try {
            // Expects {"events": ...} holding a list of CalendarEvent; an empty string, missing
            // key, bad JSON or empty list returns without asking for permission or answering the
            // page.
            if (TextUtils.isEmpty(content)) {

                return;
            }

            JSONObject object = new JSONObject(content);
            String eventsJson = object.getString("events");

            Type type = new TypeToken<List<CalendarEvent>>() {
            }.getType();
            List<CalendarEvent> events = GsonUtils.fromLocalJson(eventsJson, type);
            if (events != null && events.size() > 0) {

                DeclarationPermissionManager.requestPermission(
                        context, "web_calendar", DeclarationPermissionManager.permissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
                        new DeclarationPermissionManager.PermissionClickCallBack() {
                            @Override
                            public void onGranted() {
                                // Each event is added in turn and counted, e.g. three events with
                                // one failure report {"success":2,"error":1} to
                                // setEventToCalendarResult.
                                int success = 0;
                                int fail = 0;
                                for (CalendarEvent event : events) {
                                    boolean result = CalendarReminderUtils.addCalendarEvent(context, event.title, event.start_time, event.end_time);
                                    if (result) {
                                        success++;
                                    } else {
                                        fail++;
                                    }
                                }
                                if (getHostView() != null) {
                                    // Counts are copied into effectively final locals for the
                                    // lambda, and the report is posted because runJs must run on
                                    // the UI thread.
                                    int finalSuccess = success;
                                    int finalFail = fail;
                                    getHostView().post(() -> reportResult(finalSuccess, finalFail));
                                }
                            }

                            private void reportResult(int success, int fail) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("success", success);
                                    jsonObject.put("error", fail);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                runJs("javascript:setEventToCalendarResult(" + jsonObject + ")");
                            }
                        });

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 从日历移除事件
     */
    @JavascriptInterface
    public void removeEventOfCalendar(String content) {

        try {
            // Mirrors addEventToCalendar, but deletes each event through CalendarReminderUtils
            // using its title and times and answers setRemoveEventOfCalendarResult.
            if (TextUtils.isEmpty(content)) {

                return;
            }

            JSONObject object = new JSONObject(content);
            String eventsJson = object.getString("events");

            Type type = new TypeToken<List<CalendarEvent>>() {
            }.getType();
            List<CalendarEvent> events = GsonUtils.fromLocalJson(eventsJson, type);
            if (events != null && events.size() > 0) {

                DeclarationPermissionManager.requestPermission(
                        context, "web_calendar", DeclarationPermissionManager.permissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
                        new DeclarationPermissionManager.PermissionClickCallBack() {
                            @Override
                            public void onGranted() {
                                // Tallies work as when adding: each deletion that returns true
                                // counts as success, anything else as error.
                                int success = 0;
                                int fail = 0;
                                for (CalendarEvent event : events) {
                                    boolean result = CalendarReminderUtils.deleteCalendarEvent(context, event.title, event.start_time, event.end_time);
                                    if (result) {
                                        success++;
                                    } else {
                                        fail++;
                                    }
                                }
                                if (getHostView() != null) {
                                    int finalSuccess = success;
                                    int finalFail = fail;
                                    getHostView().post(() -> reportResult(finalSuccess, finalFail));
                                }
                            }

                            private void reportResult(int success, int fail) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("success", success);
                                    jsonObject.put("error", fail);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                runJs("javascript:setRemoveEventOfCalendarResult(" + jsonObject + ")");
                            }
                        });

            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void callPhone(String phone) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and places no call; a
            // null phone yields "tel:null".
            Uri uri = Uri.parse("tel:" + phone);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

}
