/*
 * The event list is static, shared by every caller and never cleared, so getEvents also returns
 * events from earlier tests in the same process.
 */
package cn.com.elrotor.mobile.wxhn.statistical;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's analytics service, which is not rebuilt: it records each event (name and
 * parameters) in memory instead of sending it.
 */
public class Monitor {
    private static final Monitor INSTANCE = new Monitor();
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static Monitor getInstance() {
        return INSTANCE;
    }

    public static Map<String, String> buildParams(Pair<String, String>... pairs) {
        Map<String, String> params = new LinkedHashMap<>();
        for (Pair<String, String> pair : pairs) {
            params.put(pair.first, pair.second);
        }
        return params;
    }

    public void onEvent(String name) {
        events.add(name);
    }

    public void onEvent(String name, Map<String, String> params) {
        events.add(name + params);
    }

    public void onClickEvent(String name) {
        events.add("click:" + name);
    }

    public void clickCount(String name) {
        events.add("count:" + name);
    }

    /** The events recorded so far, oldest first, as "name{key=value, ...}". */
    public List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
