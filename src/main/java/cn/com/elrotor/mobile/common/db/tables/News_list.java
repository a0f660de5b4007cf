/*
 * A plain data holder with three helpers. getFavItemType turns the three picture flags into the
 * favourites row kind, parseNewsList copies a list answer while dropping null entries, and
 * getRouter copies the fields a detail page needs into a new BaseRouter. The class is
 * Serializable, and items holds more News_list values, so a whole card is serialised together with
 * its children.
 */
package cn.com.elrotor.mobile.common.db.tables;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.customview.NewsType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One news item of a list, as the news server sends it and the app keeps it.
 */
public class News_list implements Serializable {
    public String ID;
    public String Title;
    public String ClassID;
    public String ClassCn;
    public String ColumnID;
    public String pic;
    public List<String> pics;
    public String BigPic;
    public String Url;
    /** How the list shows the item when its pictures do not decide: banner, label, picture or city. */
    public String ShowType;
    /** The page kind (a NewsType name) when the item names one. */
    public String NewsType;
    public String Tag;
    public List<String> TagColors;
    public String MiniUrl;
    public String ReadCount;
    public int IsAtlas;
    public int IsBigPic;
    public int Statusdirect;
    /** Seconds since the epoch. */
    public long PublishTime;
    /** A card's own items (a topic's news, picks, short videos, menu entries, banner pages). */
    public List<News_list> items;
    /** A video's address and length in seconds. */
    public String video;
    public float Duration;
    /** How many readers liked the item. */
    public String Support;
    /** The editor who recommends a card. */
    public String Editor;
    /** How a list card row opens: 0 the city choice page, else its router. */
    public int LinkType;
    public int zt;
    public int flag;
    public int IsPic;
    public int from;
    /** A Ben video's kind (3 from a personal page, 4 from the BenKe home), its media account and topic. */
    public int benType;
    public Object media;
    public int is_media;
    public int is_video_topic;
    public int topic_id;
    public String topic_title;

    /** The favourites list's row kind: 3 gallery, 2 big picture, 1 picture, 0 text. */
    public static int getFavItemType(int isAtlas, int isBigPic, int isPic) {
        // The checks run in order, so an item that is both a gallery and a big picture gives 3.
        // For example, (0, 0, 1) gives 1 and (0, 0, 0) gives 0. Only the value 1 counts as set.
        return isAtlas == 1 ? 3 : isBigPic == 1 ? 2 : isPic == 1 ? 1 : 0;
    }

    /** The items of a list answer, without the empty places. */
    public static List<News_list> parseNewsList(List<? extends News_list> items) {
        // Always returns a new list that keeps the input's order, and returns an empty list for a
        // null argument. The wildcard lets a List<Zhuanti_data> or another subclass list be passed
        // in.
        List<News_list> list = new ArrayList<>();
        if (items != null) {
            for (News_list item : items) {
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /** Where a tap on the item leads. */
    public BaseRouter getRouter() {
        BaseRouter router = new BaseRouter();
        router.newsId = ID;
        router.title = Title;
        router.classId = ClassID;
        router.classCn = ClassCn;
        router.columnId = ColumnID;
        router.smallPicUrl = pic;
        router.BigPic = BigPic;
        router.url = Url;
        router.isAtlas = IsAtlas;
        router.IsBigPic = IsBigPic;
        router.publishTime = PublishTime;
        // Sharing reuses the item's own title and address.
        router.shareTitle = Title;
        router.shareUrl = Url;
        // The type is written out in full because the field NewsType hides the imported class name
        // here. An empty or null NewsType leaves newsType at BaseRouter's own default.
        if (!TextUtils.isEmpty(NewsType)) {
            router.newsType = cn.com.elrotor.mobile.base.customview.NewsType.valueOf(NewsType);
        }
        return router;
    }
}
