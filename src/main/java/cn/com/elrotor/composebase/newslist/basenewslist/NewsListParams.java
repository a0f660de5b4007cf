/*
 * Carries a news list page's settings as public fields, and being Serializable lets it travel in a
 * Bundle. isLoadData starts true, and every other field starts at null, false or zero.
 */
package cn.com.elrotor.composebase.newslist.basenewslist;

import java.io.Serializable;

/**
 * What a news list page is made for: its column, its type (a NewsListStringType value) and how it
 * shows. It travels in the list fragment's arguments.
 */
public class NewsListParams implements Serializable {
    public String title;
    public String type;
    public String catName;
    public int isRecommend;
    public String classId;
    public boolean isLoadData = true;
    public boolean showHead;
    public int page;
    public boolean showTabHome;
    public String extraParams;
    public String extraId;
    public String url;
    public boolean needRefreshSubscribe;
}
