/*
 * Nothing leaves the process; the parameters reach Monitor as given.
 */
package cn.com.elrotor.mobile.common.router.umeng;

import android.util.Pair;

import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import java.util.Map;

/**
 * Stand-in for the analytics SDK's automatic events, which are not rebuilt: each event goes to the
 * Monitor stand-in, which records it.
 */
public class UmengAutoService implements IUmengAutoService {

    @Override
    public void trackEvent(String name, Map<String, String> params) {
        Monitor.getInstance().onEvent(name, params);
    }

    @SafeVarargs
    @Override
    public final Map<String, String> buildEventParams(Pair<String, String>... pairs) {
        return Monitor.buildParams(pairs);
    }
}
