/*
 * Pager adapter that creates one AdBannerItemView per welcome ad and decides which of them plays.
 * Item views are kept in itemViews by real position, the loop position modulo the ad count.
 * instantiateItem pauses and replaces any earlier view in that slot. playItemAt and setPrimaryItem
 * both resume a position only when it differs from currentPosition, and setPrimaryItem also waits
 * for started. releaseItems pauses every stored view.
 */
package com.evnedor.wxhn.newslist.home.views.ad

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview.VocVideoView

/**
 * 广告 视频/图片 Adapter
 */
class AdBannerViewAdapter(
    data: ArrayList<Welcome_ad>,
    goNextInterface: VocVideoView.GoNextInterface,
    picturePlayTime: Int
) : PagerAdapter() {
    var itemViews: HashMap<Int, AdBannerItemView> = HashMap<Int, AdBannerItemView>()

    private var currentPosition: Int? = null

    /**
     * Set when the welcome begins; no item plays before it.
     */
    var started = false

    /**
     * welcomeAds 欢迎页列表
     */
    var welcomeAds: ArrayList<Welcome_ad>
        private set

    /**
     * 播放回调
     */
    private var goNextInterface: VocVideoView.GoNextInterface?

    /**
     * 默认播放时长
     */
    private var picturePlayTime: Int

    init {
        welcomeAds = data
        this.goNextInterface = goNextInterface
        this.picturePlayTime = picturePlayTime
    }

    /**
     * With 3 ads, loop position 4 maps to 1. An empty list maps every position to 0.
     */
    fun toRealPosition(loopPosition: Int): Int {
        return if (welcomeAds.size == 0) {
            0
        } else loopPosition % welcomeAds.size
    }

    fun replaceData(data: ArrayList<Welcome_ad>) {
        welcomeAds.clear()
        welcomeAds.addAll(data)
    }


    /**
     * 返回item个数
     */
    override fun getCount(): Int {
        // The count equals the ad count, so the positions ViewPager passes are already real
        // positions.
        return welcomeAds.size
    }

    /**
     * 判断出去的view是否等于进来的view 如果为true直接复用
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * The view is removed from the container but stays in itemViews, so releaseItems can still
     * pause it.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    fun playItemAt(loopPosition: Int) {
        // Does nothing if that position has not been instantiated yet, or already plays.
        if (currentPosition == loopPosition || itemViews.isEmpty() || itemViews[toRealPosition(loopPosition)] == null) {
            return
        }
        itemViews[toRealPosition(loopPosition)]?.resume()
        currentPosition = loopPosition

    }

    fun releaseItems() {
        for ((_, itemView) in itemViews) {
            itemView.pause()
        }
    }

    /**
     * 初始化item布局
     */
    @Synchronized
    override fun instantiateItem(container: ViewGroup, loopPosition: Int): Any {
        // A new view is always created, and any older view in the same slot is paused so it stops
        // playing after it is replaced.
        val realPosition = toRealPosition(loopPosition)
        val itemView = AdBannerItemView(
            container.context,
            picturePlayTime,
            goNextInterface
        )
        if (itemViews[realPosition] != null) {
            itemViews[realPosition]?.pause()
        }
        itemViews[realPosition] = itemView
        // Each ad is handed to its item view as a BaseViewModel.
        itemView.setData(welcomeAds[realPosition] as BaseViewModel)
        container.addView(itemView)
        return itemView
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // ViewPager calls this repeatedly for the same page, so resume runs only when the primary
        // position changes, and only once the welcome has begun.
        if (!started || currentPosition != null && currentPosition == position) {
            return
        }
        // A page that is primary but not yet stored in itemViews is skipped, yet currentPosition
        // still moves to it.
        itemViews[toRealPosition(position)]?.resume()

        currentPosition = position
    }


}
