/*
 * Holds the welcome ads for AdBannerView and, once setData runs, a reference back to that view.
 */
package com.evnedor.wxhn.newslist.home.views.ad

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad

class AdBannerViewModel : BaseViewModel() {

    var adBannerView : AdBannerView?=null
    /**
     * 欢迎页列表
     */
    var welcomeAds: ArrayList<Welcome_ad> = arrayListOf<Welcome_ad>()

}
