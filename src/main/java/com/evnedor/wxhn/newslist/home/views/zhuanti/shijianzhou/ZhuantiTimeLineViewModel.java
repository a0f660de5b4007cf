/*
 * Holds the data for one time-line topic card as plain fields with getters and setters, plus inner
 * classes for the title tag, collection and topic payloads. ZhuantiTimeLineView reads title,
 * getTid, getPicture_url and getTopic().getItems(). The router, newsListString and isHistory
 * values that the view also reads are not declared here, so they come from BaseViewModel. The
 * nested objects, most lists and title start non-null, so a model whose topic was never set yields
 * an empty item list rather than failing at bind time.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.shijianzhou;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel;

import java.util.ArrayList;
import java.util.List;

@NotProguard
public class ZhuantiTimeLineViewModel extends BaseViewModel {
    private String ad_tag;
    private String class_icon;
    private String class_id;
    private String class_name;
    private String description;
    private String tid;
    private String ui_type;
    private Title_tag title_tag = new Title_tag();
    private String url;
    /**
     * Public and read directly by the view, with no getter or setter; it starts as an empty
     * builder, so the title's setText gets a non-null value unless this field is reassigned.
     */
    public SpannableStringBuilder title = new SpannableStringBuilder();
    private String news_type;
    private long publish_time;
    private String read_number;
    private String picture_url;
    private int comment_number;
    private int support_number;
    /**
     * Starts as an empty list, so getMore_pic returns null only if setMore_pic was given null.
     */
    private List<String> more_pic = new ArrayList<>();
    private Collection collection = new Collection();
    private Topic topic = new Topic();

    public Topic getTopic() {
        return topic;
    }

    /**
     * The view calls getTopic().getItems() with no null check, so the topic set here must not be
     * null.
     */
    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public Collection getCollection() {
        return collection;
    }

    public void setCollection(Collection collection) {
        this.collection = collection;
    }

    public List<String> getMore_pic() {
        return more_pic;
    }

    public void setMore_pic(List<String> more_pic) {
        this.more_pic = more_pic;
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

    public int getSupport_number() {
        return support_number;
    }

    public void setSupport_number(int support_number) {
        this.support_number = support_number;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getUi_type() {
        return ui_type;
    }

    public void setUi_type(String ui_type) {
        this.ui_type = ui_type;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getComment_number() {
        return comment_number;
    }

    public void setComment_number(int comment_number) {
        this.comment_number = comment_number;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    public String getRead_number() {
        return read_number;
    }

    public void setRead_number(String read_number) {
        this.read_number = read_number;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public String getNews_type() {
        return news_type;
    }

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }

    public String getAd_tag() {
        return ad_tag;
    }

    public void setAd_tag(String ad_tag) {
        this.ad_tag = ad_tag;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Title_tag getTitle_tag() {
        return title_tag;
    }

    public void setTitle_tag(Title_tag title_tag) {
        this.title_tag = title_tag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * An inner, non-static class, so each instance is tied to an enclosing
     * ZhuantiTimeLineViewModel; its lists start empty and count starts at 0.
     */
    @NotProguard
    public class Collection {
        public String collection_ui_type;
        public List<ZhuantiTextViewModel> textViewModels = new ArrayList<>();
        public int count = 0;

        public List<String> images = new ArrayList<>();


        /**
         * Typed as BaseViewModel, so it can hold news entries of any model type derived from it.
         */
        public List<BaseViewModel> news = new ArrayList<>();
    }

    /**
     * Unlike the lists in Collection and Topic, tags starts null, as do iconUrl and name, so
     * callers of these getters must handle null.
     */
    public class Title_tag {
        public String iconUrl;
        public String name;
        public List<String> tags;

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * items starts as an empty list, while pictures and title start null; the view builds its list
     * adapter from items alone.
     */
    public class Topic {
        public String title;
        public List<String> pictures;
        public List<ZhuantiTextViewModel> items = new ArrayList<>();

        public List<String> getPictures() {
            return pictures;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }

        public List<ZhuantiTextViewModel> getItems() {
            return items;
        }

        public void setItems(List<ZhuantiTextViewModel> items) {
            // The adapter is built from this list at bind time, so a list set here shows on the
            // next setDataToView; like the topic itself, it must not be null.
            this.items = items;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


}
