/*
 * A news-list item made of a clickable area and an auto-scrolling, infinitely looping carousel.
 * The click handler picks a target from the view model: with no URL, a non-empty collection_id
 * opens a video collection and otherwise the router is used. With a URL, SchemeUtil is tried
 * first, and the web route is opened through ARouter only when SchemeUtil returns false.
 * setDataToView fills the shared pagerAdapter and refreshes the pager. Auto-scroll is switched on
 * and off with window visibility.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuan

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import cn.com.elrotor.mobile.base.customview.IActionListener
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.common.x5webview.SchemeUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.databinding.ListItemJingxuanBinding
import com.evnedor.wxhn.newslist.home.views.video.VideoColletionUtil
import com.tmall.ultraviewpager.UltraViewPager

class JingXuanView(context: Context?) :
    BaseNewsListItemView<ListItemJingxuanBinding, JingXuanViewModel>(context) {
    var pagerAdapter = JXPagerAdapter(context, arrayListOf())

    init {
        // viewModel is read when the click happens, not when the listener is set, so the click
        // always uses the most recently bound model.
        dataBinding.clickArea.setOnClickListener {
            if (viewModel.getUrl().isNullOrEmpty()) {
                if (!TextUtils.isEmpty(viewModel.collection_id)) {
                    VideoColletionUtil.openCollection(
                        viewModel.collection_id,
                        viewModel.collection_title,
                        viewModel.collection_url
                    )
                } else {
                    IntentUtil.openRouter(context, viewModel.router)
                }
            } else {
                if (!SchemeUtil.handleScheme(viewModel.getUrl())) {
                    ARouter.getInstance().build("/social_sdk_library/web")
                        .withString("url", viewModel.getUrl())
                        .navigation()
                }
            }
        }
        initViewPager()
    }

    private fun initViewPager() {
        val dm = DisplayMetrics()
        (getContext() as Activity).windowManager.defaultDisplay.getMetrics(dm) //当前的分辨率
        // Because the unit is COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so the
        // page margin is exactly the pixel offset of dimension x4.
        dataBinding.ultraViewPager.viewPager
            .pageMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelOffset(R.dimen.x4).toFloat(),
            dm
        ).toInt()
        dataBinding.ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
        //设置自动轮播
        dataBinding.ultraViewPager.setAutoScroll(5000)
        //设置轮播
        dataBinding.ultraViewPager.setInfiniteLoop(true)
        // Keeps up to three pages on each side alive so neighbouring pages are already laid out
        // when they come into view.
        dataBinding.ultraViewPager.setOffscreenPageLimit(3)
        // With 0.9, pages away from the centre shrink to 90% height.
        dataBinding.ultraViewPager.setPageTransformer(false, ScalePageTransformer(0.9f))

    }

    override fun setViewLayoutId(): Int {
        return R.layout.list_item_jingxuan
    }

    override fun setDataToView(data: JingXuanViewModel?) {
        dataBinding.setViewModel(data)
        // The condition is true only when data is non-null and its list has at least one entry.
        // For null data or an empty list, the adapter and the pages already shown stay as they
        // were.
        if (data?.getDataList()?.isNullOrEmpty() == false) {
            pagerAdapter.setData(data?.getDataList())
            // The same pagerAdapter instance is reassigned on every bind, then refresh() is called
            // so the pager rebuilds its pages from the new data.
            dataBinding.ultraViewPager.adapter = pagerAdapter;
            dataBinding.ultraViewPager.refresh()
        }
    }

    override fun setStyle(style: Int) {

    }

    override fun onDestroy() {

    }

    override fun onRootClick(view: View?) {

    }

    override fun setActionListener(actionListener: IActionListener?) {

    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Auto-scroll runs only while the window is visible, so the carousel pauses when the
        // window is hidden.
        if (visibility == View.VISIBLE) dataBinding.ultraViewPager.setAutoScrollState(true) else dataBinding.ultraViewPager.setAutoScrollState(
            false
        )
    }
}
