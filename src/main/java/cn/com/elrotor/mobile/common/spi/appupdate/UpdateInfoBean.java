/*
 * Holds the server's latest-release reply; the update check treats a null data as no newer
 * release.
 */
package cn.com.elrotor.mobile.common.spi.appupdate;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * The newest version the server offers: its build number and name, what changed, and where to
 * get it.
 */
public class UpdateInfoBean extends BaseBean {
    public Data data;

    public static class Data {
        public int build;
        public String version;
        public String notes;
        public String url;
    }
}
