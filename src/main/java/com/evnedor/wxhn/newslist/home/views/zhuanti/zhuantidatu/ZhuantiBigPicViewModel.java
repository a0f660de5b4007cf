/*
 * Holds the data for one large-picture topic card: flat card fields with getters and setters, plus
 * three inner classes for the title tag, the topic and a collection. Every field that is not a
 * String or a number starts non-null and empty, so a new instance has a usable title, title tag,
 * topic, collection and more_pic. Setters store the reference passed in, so a null or shared list
 * given to a setter is what a view reads later.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.zhuantidatu;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel;

import java.util.ArrayList;
import java.util.List;

@NotProguard
public class ZhuantiBigPicViewModel extends BaseViewModel {

    /**
     * These flat fields have no defaults beyond Java's null and zero; of them, ZhuantiBigPicView
     * reads only picture_url and tid.
     */
    private String ad_tag;
    private String class_icon;
    private String class_id;
    private String class_name;
    private int comment_number;
    private String description;
    private String news_type;
    private String picture_url;
    private long publish_time;
    private String read_number;
    private int support_number;
    private String tid;
    private String ui_type;
    private String url;

    /**
     * ZhuantiBigPicView reads this field directly, not through a getter; the empty builder shows
     * as no text.
     */
    public SpannableStringBuilder title = new SpannableStringBuilder();
    private Title_tag title_tag = new Title_tag();
    private Topic topic = new Topic();
    private List<String> more_pic = new ArrayList<>();
    /**
     * The nested classes are inner, non-static classes, so each instance holds a reference to an
     * enclosing ZhuantiBigPicViewModel and needs one to be created. Title_tag's fields all start
     * null.
     */
    public class Title_tag {
        public List<String> items;
        public String kind;
        public String label;

        public List<String> getItems() {
            return items;
        }

        public void setItems(List<String> items) {
            this.items = items;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * news starts as an empty list and is what ZhuantiBigPicView copies into its adapter, while
     * title and tags start null. count is a separate field, not derived from news.size(), so the
     * two can differ.
     */
    public class Topic {

        public String title;
        public List<String> tags;
        /** How many items the topic holds in all (the article card shows it). */
        public int count;
        public List<ZhuantiTextViewModel> news = new ArrayList<>();


        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public List<ZhuantiTextViewModel> getNews() {
            return news;
        }

        /**
         * A null list passed here makes getNews() return null, a case ZhuantiBigPicView checks
         * before use.
         */
        public void setNews(List<ZhuantiTextViewModel> news) {
            this.news = news;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Collection also keeps its own count apart from its list sizes, starting at 0 with empty
     * lists and a null collection_ui_type. Its news holds generic BaseViewModel items, while
     * textViewModels holds ZhuantiTextViewModel ones.
     */
    @NotProguard
    public class Collection {

        public int count = 0;
        public List<String> images = new ArrayList<>();
        public List<BaseViewModel> news = new ArrayList<>();
        public List<ZhuantiTextViewModel> textViewModels = new ArrayList<>();
        public String collection_ui_type;

        public Collection() {
        }
    }

    /**
     * Although declared after the inner classes, it is set up at construction with the other field
     * initialisers, so getCollection() returns an empty Collection until setCollection replaces
     * it.
     */
    private Collection collection = new Collection();

    public String getAd_tag() {
        return ad_tag;
    }

    public void setAd_tag(String ad_tag) {
        this.ad_tag = ad_tag;
    }

    public String getClass_icon() {
        return class_icon;
    }

    public void setClass_icon(String class_icon) {
        this.class_icon = class_icon;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public Collection getCollection() {
        return collection;
    }

    public void setCollection(Collection collection) {
        this.collection = collection;
    }

    public int getComment_number() {
        return comment_number;
    }

    public void setComment_number(int comment_number) {
        this.comment_number = comment_number;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getMore_pic() {
        return more_pic;
    }

    public void setMore_pic(List<String> more_pic) {
        this.more_pic = more_pic;
    }

    public String getNews_type() {
        return news_type;
    }

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public String getRead_number() {
        return read_number;
    }

    public void setRead_number(String read_number) {
        this.read_number = read_number;
    }

    public int getSupport_number() {
        return support_number;
    }

    public void setSupport_number(int support_number) {
        this.support_number = support_number;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public Title_tag getTitle_tag() {
        return title_tag;
    }

    public void setTitle_tag(Title_tag title_tag) {
        this.title_tag = title_tag;
    }

    public Topic getTopic() {
        return topic;
    }

    /**
     * ZhuantiBigPicView calls getTopic().getNews() without a null check, so the topic passed here
     * must not be null when the card is bound.
     */
    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public String getUi_type() {
        return ui_type;
    }

    public void setUi_type(String ui_type) {
        this.ui_type = ui_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
