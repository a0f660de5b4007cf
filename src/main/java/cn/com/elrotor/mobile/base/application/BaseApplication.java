/*
 * Sets up process-wide state once, when the application is created, and keeps it in public static
 * fields that any code can read. onCreate assigns INSTANCE and sAppId before the routing, config
 * and welcome setup, so both are already set when those calls run. sTextSizeProgress is LiveData,
 * so observers hear of each change to the text size.
 */
package cn.com.elrotor.mobile.base.application;

import androidx.lifecycle.MutableLiveData;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.foreground.ForegroundManager;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance;

/**
 * The app's Application: the singleton the modules reach as INSTANCE, the build flavour, the app
 * id sent to the servers, and the text-size setting shared by the news lists.
 */
public class BaseApplication extends ComposeBaseApplication {

    /**
     * Null until onCreate runs. Static helpers that reach the application through it, such as
     * SharedPreferencesTools, need it set first.
     */
    public static BaseApplication INSTANCE;

    /** This build is the Xinhunan app (the other flavours are the county media apps). */
    public static boolean sIsXinhunan = true;

    /** The app id the servers know this app by (R.string.appid). */
    public static String sAppId = "";

    /** Added to every list text size, in sp; 0 is the standard size. */
    public static MutableLiveData<Float> sTextSizeProgress = new MutableLiveData<>(0f);

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the routing, config and welcome calls below, so it is non-null while
        // they run.
        INSTANCE = this;
        // Read from resources, so the field holds "" only until this line runs.
        sAppId = getString(R.string.appid);
        RouteServiceManager.init(this);
        AppConfigInstance.load();
        WelcomeInstance.getInstance().load();
        // app info is fetched each time the app comes to the foreground, the first time included
        ForegroundManager.getInstance().addListener(AppInfoManager.INSTANCE);
    }
}
