/*
 * Binds a city item to its data-binding layout and wires two click targets that navigate through
 * ARouter. A tap on the row opens the subscription panel route and passes the item's classId under
 * "scrollToClassId". A tap on the jingxuan child opens the web route with an H5 URL built from
 * adviceId and cityName.
 */
package com.evnedor.wxhn.newslist.home.views.city

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import com.alibaba.android.arouter.launcher.ARouter
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.databinding.NewsListItemCityViewBinding

@SuppressLint("ViewConstructor")
class CityView(context: Context?, isAddEasySwipeMenuLayout: Boolean) : BaseNewsListItemView<NewsListItemCityViewBinding, CityViewModel>(context, isAddEasySwipeMenuLayout) {
    override fun setViewLayoutId(): Int {
        return R.layout.news_list_item_city_view
    }

    /**
     * Each bind replaces both listeners, so a recycled view always navigates with the data
     * captured by this call.
     */
    override fun setDataToView(data: CityViewModel) {
        dataBinding.viewModel = data
        dataBinding.root.setOnClickListener {
            val postcard = ARouter.getInstance().build("/xhnnews/dingyue/panel")
            postcard.extras.putString("scrollToClassId", data.classId)
            postcard.navigation()
        }
        dataBinding.jingxuan.setOnClickListener {
            val postcard = ARouter.getInstance().build("/social_sdk_library/web")
            postcard.extras.putString("url", "https://h5.newscloud.example/newsservice/#/pages/rmt/citySelection?adviceid=${data.adviceId}&cityName=${data.cityName}")
            postcard.navigation()
        }
    }

    /**
     * Left empty because row taps go through the listener set on dataBinding.root in
     * setDataToView.
     */
    override fun onRootClick(view: View?) {
    }
}
