/*
 * Response model for one list page. NewsItem adds nothing to News_list and only gives the list its
 * own element type; together with total, it lets a caller tell whether more pages remain.
 */
package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.db.tables.News_list;

import java.util.List;

/**
 * A page of a news list: data.data holds the items, data.total how many the list has in all.
 */
public class NewsListBean extends BaseBean {
    public Data data;

    public static class Data {
        public List<NewsItem> data;
        public int total;
    }

    /** One item as the server sends it. */
    public static class NewsItem extends News_list {
    }
}
