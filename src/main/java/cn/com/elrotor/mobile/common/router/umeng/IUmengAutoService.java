/*
 * buildEventParams turns key and value pairs into the map that trackEvent sends under an event
 * name.
 */
package cn.com.elrotor.mobile.common.router.umeng;

import android.util.Pair;

import java.util.Map;

/**
 * The analytics events that opening a page sends (found through VocServiceLoader).
 */
public interface IUmengAutoService {

    void trackEvent(String name, Map<String, String> params);

    Map<String, String> buildEventParams(Pair<String, String>... pairs);
}
