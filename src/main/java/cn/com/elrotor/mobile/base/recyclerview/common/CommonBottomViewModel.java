/*
 * A plain data holder for the bottom line of a news row. Being Serializable, it can be put into a
 * Bundle or an Intent extra.
 */
package cn.com.elrotor.mobile.base.recyclerview.common;

import java.io.Serializable;

/**
 * The bottom line of a news row: its column, when it was published and how often it was read.
 */
public class CommonBottomViewModel implements Serializable {
    public String className;
    /** Seconds since the epoch. */
    public long publishTime;
    public String readNumber;
}
