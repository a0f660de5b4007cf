package com.evnedor.wxhn.newslist.home.views.video;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

/**
 * A video news item, as the video pages receive it in their list (as JSON).
 */
public class VideoViewModel extends BaseViewModel {
    public String ClassID;
    public String news_id;
    public transient SpannableStringBuilder title;
    public String pic;
    public CommonBottomViewModel commonBottomViewModel;
}
