/*
 * Loads the stored Huodong record by reading its JSON from shared preferences and parsing it,
 * returning null for an empty or missing string or when parsing throws.
 */
package cn.com.elrotor.mobile.common.model;

import android.content.Context;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong;

public class NewsModel {

    public Huodong loadHuodong() {
        String json = SharedPreferencesTools.getHuodong();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonUtils.fromLocalJson(json, Huodong.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The context argument is not kept.
     */
    public NewsModel(Context context) {
    }
}
