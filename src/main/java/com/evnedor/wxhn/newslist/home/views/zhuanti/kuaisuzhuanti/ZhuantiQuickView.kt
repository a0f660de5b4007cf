/*
 * Shows a quick-topic list item: a header title, an auto-scrolling, endlessly looping pager of
 * topic pages, and a text line under it naming the page on screen. setDataToView fills the adapter
 * and rebuilds the pager. Page changes and the window becoming visible copy the current page's
 * title from viewModel.topic.list into currentTitle. Clicking the header or that text line opens
 * the matching router. Auto-scroll runs only while the window is visible.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.kuaisuzhuanti

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.base.customview.IActionListener
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.common.utils.CommonTools
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.databinding.ListItemJingxuanQuickBinding
import com.evnedor.wxhn.newslist.home.views.jingxuan.ScalePageTransformer
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.ZhuantiQuickPagerAdapter
import com.tmall.ultraviewpager.UltraViewPager

/**
 * 快速专题
 */
class ZhuantiQuickView @JvmOverloads constructor(context: Context?) : BaseNewsListItemView<ListItemJingxuanQuickBinding, ZhuantiQuickViewModel>(context) {
    /**
     * Built in init with an empty list and filled only by setDataToView, so the pager has no pages
     * until non-empty data arrives.
     */
    lateinit var pagerAdapter: ZhuantiQuickPagerAdapter

    init {
        pagerAdapter = ZhuantiQuickPagerAdapter(context, mutableListOf())
        dataBinding.header.setOnClickListener {
            IntentUtil.openRouter(context, viewModel!!.router)
            dataBinding.title.mockPerformClick()
        }
        initViewPager()
    }

    private fun initViewPager() {
        val displayMetrics = DisplayMetrics()
        (getContext() as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        var pageMargin = getContext().resources.getDimensionPixelOffset(R.dimen.x4).toFloat()
        // With COMPLEX_UNIT_PX, applyDimension returns its input unchanged, so the margin stays
        // exactly the x4 pixel offset.
        pageMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, pageMargin, displayMetrics)
        dataBinding.ultraViewPager.viewPager.pageMargin = pageMargin.toInt()
        dataBinding.ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
        // Advances one page every 5000 ms while auto-scroll is switched on.
        dataBinding.ultraViewPager.setAutoScroll(5000)
        dataBinding.ultraViewPager.setInfiniteLoop(true)
        dataBinding.ultraViewPager.setOffscreenPageLimit(3)
        dataBinding.ultraViewPager.setPageTransformer(false, ScalePageTransformer(0.9f))
        dataBinding.ultraViewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the text line in step with each newly selected page.
            override fun onPageSelected(position: Int) {
                updateTitle()
            }
        })
        dataBinding.currentTitle.setOnClickListener {
            try {
                // An out-of-range index or a null item is caught, and the click does nothing.
                val zhuantiTextViewModel = viewModel.topic.list[dataBinding.ultraViewPager.getCurrentItem()]
                IntentUtil.openRouter(context, zhuantiTextViewModel!!.router)
                CommonTools.markItemViewClicked(it)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Uses the pager's current item as the index into topic.list, so item 2 of a three-entry list
     * shows the third title. Any exception, such as a bad index, is swallowed and leaves the old
     * text.
     */
    private fun updateTitle() {
        try {
            val zhuantiTextViewModel = viewModel.topic.list[dataBinding.ultraViewPager.getCurrentItem()]
            dataBinding.currentTitle.setText(zhuantiTextViewModel!!.title)
        } catch (e: Exception) {
        }
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onDestroy() {

    }

    override fun setStyle(style: Int) {

    }

    override fun setActionListener(listener: IActionListener?) {

    }

    override fun setViewLayoutId(): Int {
        return R.layout.list_item_jingxuan_quick
    }

    override fun onRootClick(v: View?) {

    }

    /**
     * Stops the carousel while the window is hidden and resumes it when shown. The title is then
     * re-read so it matches the visible page.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            //开启轮播
            dataBinding.ultraViewPager.setAutoScrollState(true)
            updateTitle()
        } else {
            //关闭轮播
            dataBinding.ultraViewPager.setAutoScrollState(false)
        }
    }

    override fun setDataToView(data: ZhuantiQuickViewModel?) {
        dataBinding.title.text = data?.title
        val list = data?.topic?.list
        // A null or empty topic list keeps the previous pages. The header title is still
        // overwritten, and null clears it.
        if (data != null && list != null && !list.isEmpty()) {
            pagerAdapter.setData(list)
            dataBinding.ultraViewPager.setAdapter(pagerAdapter)
            // currentTitle is not set here; it changes only on page selection or visibility.
            dataBinding.ultraViewPager.refresh()
        }
        // Null data passes a false history flag.
        dataBinding.title.setReadHistoryBindingNewsId(data?.getTid(), data?.newsListString, data?.isHistory ?: false)
    }
}
