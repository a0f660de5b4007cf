/*
 * Serializable holder with public fields. small, big and full are independent of each other, and
 * any of them is null until set.
 */
package cn.com.elrotor.mobile.common.basicdata.welcome.bean;

import java.io.Serializable;

import cn.com.elrotor.mobile.base.customview.BaseRouter;

/**
 * The activity popups kept from the app config: a small floating entry, a big popup and a
 * full-screen one.
 */
public class Huodong implements Serializable {
    public HuodongBean small;
    public HuodongBean big;
    public HuodongBean full;

    /** One popup: its picture, where a tap leads, its id and page url, and isAlert ("1": pop it up). */
    public static class HuodongBean implements Serializable {
        public String pic;
        /**
         * BaseRouter must also be Serializable for the whole object to serialize.
         */
        public BaseRouter router;
        public String ID;
        public String url;
        public String isAlert;
    }
}
