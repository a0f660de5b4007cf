/*
 * Holds a channel list response: the BaseBean envelope plus data, a list of id and name pairs.
 */
package com.example.benshipin.beans;

import cn.com.elrotor.composebase.beans.BaseBean;

import java.util.List;

/**
 * The channels a video can be submitted to.
 */
public class BenChannelListBean extends BaseBean {
    public List<Datum> data;

    public static class Datum {
        public String id;
        public String name;
    }
}
