/*
 * Data for a quick topic: its title and id, with the items held in topic.list.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.kuaisuzhuanti;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel;

import java.util.ArrayList;
import java.util.List;

/** A quick topic (快速专题): covers of its items in a pager. */
public class ZhuantiQuickViewModel extends BaseViewModel {
    /**
     * transient, so a serialized copy has no title.
     */
    public transient SpannableStringBuilder title;
    public String tid;
    /**
     * topic and its list both exist at construction, so topic.list can be read without null checks
     * unless replaced.
     */
    public Topic topic = new Topic();

    public String getTid() {
        return tid;
    }

    public static class Topic {
        public List<ZhuantiTextViewModel> list = new ArrayList<>();
    }
}
