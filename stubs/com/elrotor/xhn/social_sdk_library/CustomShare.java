/*
 * activity and callback are never used: nothing is shown, and callback is never called.
 */
package com.elrotor.xhn.social_sdk_library;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.com.elrotor.mobile.base.util.Logcat;

/**
 * Stand-in for the app's share panel over the third-party share SDK, which is not rebuilt: it
 * reports the share it was asked for (to the log, and in requests) and shares nothing; the panel options
 * (option1..3) are ignored.
 */
public class CustomShare {
    /** The shares asked for, oldest first, as "title|description|url|image|...". */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public static void share(Activity activity, String title, String description, String url, String image,
                             boolean option1, boolean option2, boolean option3, boolean isPoster, WebPageActivity callback) {
        report("share", title, description, url, image, "poster=" + isPoster);
    }

    public static void share(Activity activity, String title, String description, String url, String image) {
        report("share", title, description, url, image);
    }

    public static void customShare(String title, String description, String image, String url, int contentType,
                                   int shareType, String posterImage, WebPageActivity callback) {
        report("customShare", title, description, url, image, "content=" + contentType, "platform=" + shareType, "poster=" + posterImage);
    }

    private static void report(String kind, String... values) {
        String request = String.join("|", values);
        requests.add(request);
        Logcat.D("CustomShare", kind + ": " + request);
    }
}
