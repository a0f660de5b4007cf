/*
 * Turns a WatchTvListBean into a marquee item whose text is the title, a newline, a start time and
 * then " 开始".
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.model;

import android.text.TextUtils;

import cn.com.elrotor.mobile.common.utils.DateUtil;
import cn.com.elrotor.mobile.common.views.marqueeview.IMarqueeItem;
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvListBean;

public class MarqueeViewModel implements IMarqueeItem {
    public WatchTvListBean bean;

    public MarqueeViewModel(WatchTvListBean bean) {
        this.bean = bean;
    }

    @Override
    public CharSequence getDisplayText() {
        // When livestarts is set, it is parsed as a long and formatted by DateUtil.formatTime, and
        // a non-numeric value throws NumberFormatException. Otherwise livestartime is shown as it
        // is.
        if(!TextUtils.isEmpty(bean.getLivestarts())){
            return bean.getTitle()+"\n"+ DateUtil.formatTime(Long.parseLong(bean.getLivestarts()))+" 开始";
        }else{
            return bean.getTitle()+"\n"+bean.getLivestartime()+" 开始";
        }
    }
}
