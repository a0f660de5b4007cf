/*
 * favStatus is a boxed Integer, so it stays null until set, unlike an int field.
 */
package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.composebase.beans.BaseBean;

/** The news server's answer about a favourite: favStatus 1 when the item is kept. */
public class XhnFavBaseBean extends BaseBean {
    public FavData favData;

    public static class FavData {
        public Integer favStatus;
    }
}
