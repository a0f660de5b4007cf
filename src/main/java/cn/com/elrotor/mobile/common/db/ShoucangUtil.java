/*
 * Keeps favourites as GsonUtils JSON strings in a private SharedPreferences file. Each add or
 * delete is answered at once, on the caller's thread, with a BaseBean whose state code is 1.
 */
package cn.com.elrotor.mobile.common.db;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.db.tables.Shoucang;

/**
 * The favourites kept on this device (when the news server does not keep them), one entry per
 * news item and its zt; each change is answered with state code 1.
 */
public class ShoucangUtil {
    private static final String FILE = "shoucang";

    public static void add(Shoucang shoucang, MvvmNetworkObserver<BaseBean> observer) {
        // The same news item, classID and zt give the same key, so adding again overwrites the
        // entry rather than duplicating it.
        store().edit().putString(key(shoucang.newsID, shoucang.ClassID, String.valueOf(shoucang.zt)), GsonUtils.toJson(shoucang)).apply();
        done(observer);
    }

    public static void delete(String newsID, String classID, String zt, MvvmNetworkObserver<BaseBean> observer) {
        // Removing a key that is absent does nothing and still reports success.
        store().edit().remove(key(newsID, classID, zt)).apply();
        done(observer);
    }

    private static String key(String newsID, String classID, String zt) {
        // For example, newsID "5", classID "2" and zt "0" give "5/2/0"; a null part becomes
        // "null".
        return newsID + "/" + classID + "/" + zt;
    }

    private static SharedPreferences store() {
        return BaseApplication.INSTANCE.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static void done(MvvmNetworkObserver<BaseBean> observer) {
        BaseBean bean = new BaseBean();
        bean.setStateCode(1);
        observer.onSuccess(bean, false);
    }
}
