/*
 * Plain public fields for one kept favourite, with names shared with News_list; there are no
 * methods, so whoever stores it fills every field.
 */
package cn.com.elrotor.mobile.common.db.tables;

/** A news item the reader keeps among the favourites on this device. */
public class Shoucang {
    public String newsID;
    public String ClassID;
    public String ClassCn;
    public String pic;
    public String title;
    public String Url;
    public String BigPic;
    public String video;
    public int zt;
    public int flag;
    public int IsAtlas;
    public int IsPic;
    public int IsBigPic;
    public int from;
    public int itemType;
    public long PublishTime;
}
