/*
 * Forwards an event to the shared RxBus instance for its subscribers.
 */
package cn.com.elrotor.mobile.common.x5webview;

import cn.com.elrotor.composebase.rxbus.RxBus;

/** Posts an event on the app's bus. */
public class RxBusHelper {
    public static void post(Object event) {
        RxBus.getInstance().post(event);
    }
}
