/*
 * Wraps one private preferences file behind static getters and setters, one pair per setting.
 * Every call opens the file through BaseApplication.INSTANCE, so none may run before the
 * application's onCreate. Writes use apply(), which updates the in-memory values at once and saves
 * to disk in the background, so a read right after a write already sees the new value. Getters
 * return a default ("", false, true or a number) for any key never written.
 */
package cn.com.elrotor.mobile.base.preferencefile;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import cn.com.elrotor.mobile.base.application.BaseApplication;

/**
 * The app's settings and cached values, in one preferences file.
 */
public class SharedPreferencesTools {
    /**
     * Renaming the file or any key below leaves the stored values unreachable; readers would then
     * see their defaults.
     */
    private static final String FILE = "xhn_settings";
    private static final String HUODONG = "huodong";
    private static final String HUODONG_DATE = "huodong_date";
    private static final String HUODONG_LAST_PIC = "huodong_last_pic";
    private static final String BIG_SCREEN_MODE = "xhn_big_screen_mode";
    /**
     * Prefix for the user entries: key "uid" is stored as "user_uid". The prefix is how
     * clearUserInfo finds them all.
     */
    private static final String USER = "user_";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    /**
     * The address parts go under address_0 to address_4, in the order setLocationAddress takes
     * them.
     */
    private static final String ADDRESS = "address_";
    private static final int ADDRESS_PARTS = 5;
    private static final String AUTO_UPDATE = "auto_update";
    private static final String SHORT_VIDEO_WATERMARK = "short_video_watermark";

    private static SharedPreferences preferences() {
        // getSharedPreferences returns the same cached instance for a name within the process, so
        // opening it on every access costs little.
        return BaseApplication.INSTANCE.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The activity popups (JSON) that came with the last app config, or "". */
    public static String getHuodong() {
        return preferences().getString(HUODONG, "");
    }

    public static void setHuodong(String json) {
        preferences().edit().putString(HUODONG, json).apply();
    }

    /** The day (yyyy-MM-dd) the big activity popup last showed, and its picture; "" before it ever did. */
    public static String getHuodongDate() {
        return preferences().getString(HUODONG_DATE, "");
    }

    public static String getHuodongLastPic() {
        return preferences().getString(HUODONG_LAST_PIC, "");
    }

    public static void setHuodongDateAndPic(String date, String pic) {
        // Both values go through one editor, so they are saved together.
        preferences().edit().putString(HUODONG_DATE, date).putString(HUODONG_LAST_PIC, pic).apply();
    }

    /** Keeps the picture of the activity popup last shown under [key]. */
    public static void saveHuodongPic(String key, String pic) {
        // The key is used exactly as given, with no prefix added.
        preferences().edit().putString(key, pic).apply();
    }

    /** The news tab's big-screen mode (it then opens on the first column after the father columns). */
    public static boolean getXhnBigScreenModeEnable() {
        return preferences().getBoolean(BIG_SCREEN_MODE, false);
    }

    /** One item of the logged-in user's info (uid, nickname, oauth_token, photo, dateline, mobile), or "". */
    public static String getUserInfo(String key) {
        return preferences().getString(USER + key, "");
    }

    /** Keeps the user's info, item by item. */
    public static void saveUserInfo(Map<String, String> info) {
        SharedPreferences.Editor editor = preferences().edit();
        for (Map.Entry<String, String> item : info.entrySet()) {
            // For putString a null value removes the key, so that item reads back as ""
            // afterwards.
            editor.putString(USER + item.getKey(), item.getValue());
        }
        editor.apply();
    }

    public static boolean isLogin() {
        // Being logged in needs both uid and oauth_token non-empty. A stored uid with an empty
        // token counts as logged out.
        return !getUserInfo("uid").isEmpty() && !getUserInfo("oauth_token").isEmpty();
    }

    /** Logs out: forgets the user's info. */
    public static void clearUserInfo(Context context) {
        SharedPreferences.Editor editor = preferences().edit();
        // Keys are taken from getAll() and removed through one editor, so every user_ entry goes
        // in a single apply while the other settings stay.
        for (String key : preferences().getAll().keySet()) {
            if (key.startsWith(USER)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /** The last known position: latitude and longitude, "" when none is known. */
    public static String[] getLocation(Context context) {
        // Index 0 is the latitude and index 1 the longitude; each is "" if never set.
        return new String[]{preferences().getString(LATITUDE, ""), preferences().getString(LONGITUDE, "")};
    }

    public static void setLocation(String latitude, String longitude) {
        preferences().edit().putString(LATITUDE, latitude).putString(LONGITUDE, longitude).apply();
    }

    /** Where the last known position is: city, province, country, street, district ("" when unknown). */
    public static String[] getLocationAddress() {
        String[] address = new String[ADDRESS_PARTS];
        for (int i = 0; i < ADDRESS_PARTS; i++) {
            // Each part defaults to "", so the array always has five entries.
            address[i] = preferences().getString(ADDRESS + i, "");
        }
        return address;
    }

    public static void setLocationAddress(String city, String province, String country, String street, String district) {
        String[] address = {city, province, country, street, district};
        SharedPreferences.Editor editor = preferences().edit();
        for (int i = 0; i < ADDRESS_PARTS; i++) {
            // Null parts are stored as "", so every slot stays present.
            editor.putString(ADDRESS + i, address[i] == null ? "" : address[i]);
        }
        editor.apply();
    }

    /** Whether the first start is done (its welcome screen has closed); a welcome after it shows no ads. */
    public static boolean getIsFirst() {
        // False until setIsFirst has run; nothing here sets it back to false.
        return preferences().getBoolean("first_start_done", false);
    }

    public static void setIsFirst() {
        preferences().edit().putBoolean("first_start_done", true).apply();
    }

    /** How long a welcome ad picture shows, in milliseconds. */
    public static int getWelcomeShowTime() {
        // 3000 ms when no value has ever been stored.
        return preferences().getInt("welcome_show_time", 3000);
    }

    /** Whether list videos play by themselves; on unless the reader turned it off. */
    public static boolean getAutoPlayVideo() {
        return preferences().getBoolean("auto_play_video", true);
    }

    /** Whether the reader liked the news item newsId on this device. */
    public static boolean hasZan(String newsId) {
        // One boolean per news item under "zan_" plus the id, so news 123 uses zan_123. Logout
        // does not clear these keys, since they lack the user_ prefix.
        return preferences().getBoolean("zan_" + newsId, false);
    }

    public static void saveZan(String newsId) {
        // Only ever set to true; nothing here removes a like.
        preferences().edit().putBoolean("zan_" + newsId, true).apply();
    }

    /** Whether updates are fetched without asking; on unless the reader turned it off. */
    public static boolean getAutoUpdate() {
        return preferences().getBoolean(AUTO_UPDATE, true);
    }

    /** The short-video watermark picture, PNG in Base64. */
    public static void setShortVideoWatermark(String base64Png) {
        // The whole Base64 text is stored as a single string value in this file.
        preferences().edit().putString(SHORT_VIDEO_WATERMARK, base64Png).apply();
    }
}
