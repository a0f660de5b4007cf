/*
 * Holds one banner page's values as public fields on top of BaseViewModel; nothing here checks or
 * fills them.
 */
package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * A banner page at the top of a news list: its picture, an optional short preview video and the
 * live state; newsListString holds the news item it stands for.
 */
public class News_ad extends BaseViewModel {
    public String ImgUrl;
    public String miniUrl;
    public String classid;
    public int Statusdirect;
}
