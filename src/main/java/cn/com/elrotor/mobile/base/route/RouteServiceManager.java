/*
 * Brings ARouter up, then serves typed provider lookups. init runs before any route is built: it
 * fills ARouter's scan cache, calls ARouter.init, then adds the app's own routes through
 * AppRoutes. provide builds a route and keeps the result only when it is a provider of the asked
 * type.
 */
package cn.com.elrotor.mobile.base.route;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Starts ARouter and looks up the providers registered with it.
 */
public class RouteServiceManager {

    /**
     * Starts ARouter with the route tables of arouter-api itself (its interceptor and autowired
     * services). ARouter looks for route tables by scanning the APK's dex files and keeps the
     * result in its cache; a host without dex files (Robolectric) has nothing to scan, so the
     * tables are written into that cache here, for the installed version, before init. The
     * app's own routes (AppRoutes) are added after it.
     */
    public static void init(Application application) {
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            application.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(
                            Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Root$$arouterapi",
                            Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Providers$$arouterapi")))
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package stops init with an unchecked exception, so
            // ARouter is not started without the cache.
            throw new IllegalStateException(e);
        }
        ARouter.init(application);
        // AppRoutes goes through ARouter.getInstance(), which throws until ARouter.init has run,
        // so this call must come last.
        AppRoutes.register();
    }

    /** The provider at [path] if it is one of [type], else null (also when nothing is registered there). */
    public static <T> T provide(Class<T> type, String path) {
        Object provider = ARouter.getInstance().build(path).navigation();
        // A missing route or a route to an activity yields no provider object, and a provider of
        // another type is dropped too. Either way the caller gets null.
        return type.isInstance(provider) && provider instanceof IProvider ? type.cast(provider) : null;
    }
}
