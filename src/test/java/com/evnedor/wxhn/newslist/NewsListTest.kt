/*
 * Shows a column's list in a bare FragmentActivity, with the fragment built by the list service
 * found through VocServiceLoader. It checks paging, refresh, row removal, the account list and the
 * empty and error tips. show creates the fragment and attaches it at once with commitNow, and the
 * list then loads from the server the rule starts. rows counts the views on screen by class name
 * and adds one BannerItemView per banner, so page contents are compared as counts per row kind.
 * The tall qualifier leaves room for every row.
 */
package com.evnedor.wxhn.newslist

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService
import cn.com.elrotor.mobile.common.router.newslist.NewsListStringType
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.BannerItemView
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview.VocVideoView
import com.evnedor.wxhn.newslist.willremove.newslistwithbanner.NewsListWithBannerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import com.evnedor.wxhn.newslist.home.views.nopicturenews.NoPictureView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.NewsServerRule
import testsupport.awaitUntil

/** A column's list from the news server stand-in, made by the list service as the program makes it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h9000dp")
class NewsListTest {
    @get:Rule val server = NewsServerRule()

    private fun show(type: String, classId: String): NewsListWithBannerFragment {
        val fragment = VocServiceLoader.load(INewsListFragmentService::class.java)!!
            .newNewsListFragment("News", type, null, 0, classId, true, false, 1, false, null, null) as NewsListWithBannerFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun NewsListWithBannerFragment.rows(): Map<String, Int> {
        // The list is measured exactly 1200 px wide with an unspecified height, so its height does
        // not limit how many rows it holds.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // Every adapter item must have a child view before the views are counted.
        awaitUntil { recyclerView.childCount == adapter.itemCount }
        val kinds = (0 until recyclerView.childCount).map { recyclerView.getChildAt(it).javaClass.simpleName }
        // Banners are counted apart from the adapter's rows, so one entry is added per banner; for
        // example, children NoPictureView, NoPictureView and CityView plus one banner give
        // {NoPictureView=2, CityView=1, BannerItemView=1}.
        return (kinds + banners.map { BannerItemView::class.java.simpleName }).groupingBy { it }.eachCount()
    }

    @Test
    fun loadsPagesRefreshesAndShowsEachRowKind() {
        val list = show(NewsListStringType.TUIJIAN.value, "home")
        awaitUntil { list.adapter.itemCount > 0 }
        val kinds = listOf("BannerItemView", "TitleLabelView", "NoPictureView", "MultiplePicturesView",
            "BigPictureView", "TujiView", "PictureView", "CityView")
        val page1 = list.rows()
        // Page one is ten rows with banners included, and it holds every kind listed.
        assertEquals(10, page1.values.sum())
        assertEquals(kinds.toSet(), page1.keys)
        awaitUntil { VocVideoView.isPlaying() } // the first banner plays its preview video

        list.refreshLayout.autoLoadMore()
        // Adapter items and banners are counted together, so two pages of ten make 20.
        awaitUntil { list.adapter.itemCount + list.banners.size == 20 }
        val twoPages = list.rows()
        // The kind name is the failure message; after two pages, each kind must appear at least
        // twice.
        kinds.forEach { assertEquals(it, true, twoPages.getValue(it) >= 2) }
        assertEquals(View.VISIBLE, list.bannerPager.visibility)

        // autoRefresh's result is the wait condition, so the refresh is requested again until it
        // is accepted.
        awaitUntil { list.refreshLayout.autoRefresh() } // a pull brings page 1 back alone
        awaitUntil { list.adapter.itemCount + list.banners.size == 10 }
        // The refreshed list must have exactly page one's counts, with page two dropped.
        assertEquals(page1, list.rows())
    }

    @Test
    fun notInterestedRemovesTheRow() {
        val list = show(NewsListStringType.TUIJIAN.value, "home")
        // Nine adapter items here are page one's ten rows less the one banner, which is counted
        // apart.
        awaitUntil { list.adapter.itemCount == 9 }
        list.rows()
        val row = (0 until list.recyclerView.childCount).map { list.recyclerView.getChildAt(it) }
            .first { it is NoPictureView && it.viewModel.newsId == "n1" } as NoPictureView
        row.dataBinding.bottomView.notInterest.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's first item is picked through its click listener, as a tap on it would pick
        // it.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        // Only the n1 row goes, nine items become eight, and no item with that id remains.
        assertEquals(8, list.adapter.itemCount)
        assertTrue(list.adapter.dataList.none { it.newsId == "n1" })
    }

    @Test
    fun accountListLoadsThroughItsModel() {
        val list = show(NewsListStringType.JIAO_YU_HAO_PERSONAL_PAGE_LIST.value, "edu1")
        awaitUntil { list.adapter.itemCount == 3 }
        // The account column edu1 yields three items, kept in the server's order.
        assertEquals(listOf("e1", "e2", "e3"), list.adapter.dataList.map { it.newsId })
    }

    @Test
    fun emptyListAndServerErrorShowTheirTips() {
        // Both tips use the same text view: an empty column shows one message, and a column the
        // server does not know shows the other.
        val empty = show(NewsListStringType.NORMAL.value, "empty")
        val text = empty.requireView().requireViewById<TextView>(cn.com.elrotor.mobile.common.R.id.tips_error_text)
        awaitUntil { text.isShown }
        assertEquals("暂无内容", text.text.toString())

        val broken = show(NewsListStringType.NORMAL.value, "nosuchcolumn")
        val error = broken.requireView().requireViewById<TextView>(cn.com.elrotor.mobile.common.R.id.tips_error_text)
        awaitUntil { error.isShown }
        assertEquals("加载失败", error.text.toString())
    }
}
