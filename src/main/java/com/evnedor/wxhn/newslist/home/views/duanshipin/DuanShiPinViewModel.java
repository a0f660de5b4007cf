/*
 * Data for the short-video strip.
 */
package com.evnedor.wxhn.newslist.home.views.duanshipin;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/** The short-video strip (短视频); its detail opens schemeUrl when set, else the witness page. */
public class DuanShiPinViewModel extends BaseViewModel {
    public String title;
    public String schemeUrl;
    public String witnessId;
    /**
     * Starts as an empty list, so datas can be filled or iterated without a null check.
     */
    public List<DuanShiPinSubViewModel> datas = new ArrayList<>();
}
