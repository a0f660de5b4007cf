/*
 * Groups permission name strings as constants, reached as Manifest.permission.NAME.
 */
package com.evnedor.wxhn.activity;

/** Custom permission names declared by the app. */
public final class Manifest {
    public static final class permission {

        /**
         * These constants are inlined into callers at compile time, so changing a value means
         * recompiling the callers, and Android matches permission names exactly.
         */
        public static final String MIPUSH_RECEIVE_PERMISSION = "cn.com.elrotor.xhncloud.xinwuling.permission.MIPUSH_RECEIVE";
        public static final String C2D_MESSAGE_PERMISSION = "cn.com.elrotor.xhncloud.xinwuling.permission.C2D_MESSAGE";
        public static final String PUSH_MESSAGE_PERMISSION = "cn.com.elrotor.xhncloud.xinwuling.push.permission.MESSAGE";
    }
}
