/*
 * Shows a welcome screen's ads in a ViewPager the user cannot swipe, advancing one page at a time
 * until the last ad ends the welcome. setData takes an AdBannerViewModel, links this view to it,
 * and builds an AdBannerViewAdapter over its welcomeAds using the stored picture show time.
 * Playback stays off until a WelComeBeginEvent arrives over RxBus. From then on, each selected
 * page is played and its ad is reported to Monitor. goNext and BannerVideoNextEvent share one
 * rule. On the last ad, they set finishNotifyEvent to 1, or finish the hosting Activity when it is
 * null, then release the shared video player.
 */
package com.evnedor.wxhn.newslist.home.views.ad

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.runtime.MutableState
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.customview.IActionListener
import cn.com.elrotor.mobile.base.customview.IView
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.widget.NoScrollViewPager
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad
import cn.com.elrotor.mobile.common.rxbusevent.video.BannerVideoNextEvent
import cn.com.elrotor.mobile.common.rxbusevent.video.WelComeBeginEvent
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview.VocVideoView

/**
 * 广告 视频/图片 轮播控件
 */
class AdBannerView : LinearLayout, IView<BaseViewModel>, VocVideoView.GoNextInterface {
    private var padding: Int = 0

    private lateinit var ultraViewpager: NoScrollViewPager
    private lateinit var bannerNull: ImageView

    /**
     * Set only by WelComeBeginEvent. It gates playback in onPageSelected and is copied into every
     * adapter that setData builds later.
     */
    private var welcomeStarted = false
    /**
     * Ensures the first page is started and reported only once, even if the begin event arrives
     * again.
     */
    private var initialized = false
    private var viewModel: BaseViewModel? = null

    private var actionListener: IActionListener? = null
    private var adapter: AdBannerViewAdapter? = null

    /**
     * When set, finishing the last ad writes 1 here instead of finishing the Activity.
     */
    var finishNotifyEvent: MutableState<Int>? = null

    /**
     * Both constructors inflate the layout and then set up the pager. setup registers with RxBus,
     * so onDestroy must run to unregister.
     */
    constructor(context: Context) : super(context) {
        initView(context)
        initPager()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
        initPager()
    }

    override fun goNext() {
        // The cast assumes setData has already run with an AdBannerViewModel. With 3 ads, reaching
        // index 2 ends the welcome; otherwise the pager jumps to the next page without animation.
        if (ultraViewpager.currentItem == (viewModel as AdBannerViewModel).welcomeAds.size - 1) {
            finishNotifyEvent?.let {
                it.value = 1
            } ?: (context as Activity).finish()
            AdVideoPlayer.instance.release()
            // 播放到最后一张 结束欢迎页
        } else {
            ultraViewpager.setCurrentItem(ultraViewpager.currentItem + 1,false)
        }
    }

    @Subscribe
    fun onBannerVideoNext(event: BannerVideoNextEvent) {
        if (ultraViewpager.currentItem == (viewModel as AdBannerViewModel).welcomeAds.size - 1) {
            //播放到最后一张 结束欢迎页
            finishNotifyEvent?.let {
                it.value = 1
            } ?: (context as Activity).finish()
            AdVideoPlayer.instance.release()
        } else {
            ultraViewpager.setCurrentItem(ultraViewpager.currentItem + 1,false)
        }
    }

    @Subscribe
    fun onWelcomeBegin(event: WelComeBeginEvent) {
        // Only the first begin event does the start-up work below. Later events just keep
        // welcomeStarted true.
        welcomeStarted = true
        if (!initialized) {
            initialized = true
            // adapter!! requires setData to have run before the begin event. A failing report is
            // swallowed, so playback still starts.
            adapter!!.started = true
            adapter!!.playItemAt(ultraViewpager.currentItem)
            try {
                reportAdShow(adapter!!.welcomeAds[0], 0)
            } catch (e: Exception) {
            }
        }

    }


    private fun initView(context: Context?) {
        val inflater: LayoutInflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot false and then added by hand, so this LinearLayout holds the
        // inflated root as its single child.
        val rootView = inflater.inflate(R.layout.item_ad_banner_view, this, false)
        ultraViewpager = rootView.findViewById<NoScrollViewPager>(R.id.ultra_viewpager)!!
        bannerNull = rootView.findViewById<ImageView>(R.id.banner_null)!!

        addView(rootView)

    }

    /**
     * Before setData there is no adapter, so this returns a fresh empty list.
     */
    val data: List<Welcome_ad> get() = adapter?.welcomeAds ?: arrayListOf<Welcome_ad>()

    private fun initPager() {
        //禁止手动滑动
        ultraViewpager.setScrollable(false)
        // Keeps up to three pages instantiated on each side of the current one, so neighbouring
        // item views usually exist in the adapter when playItemAt looks them up.
        ultraViewpager.offscreenPageLimit = 3
        context?.resources!!.let {
            padding = it.getDimensionPixelOffset(R.dimen.x5)
        }
        ultraViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Pages selected before the welcome begins, or with no ads, are neither played nor
                // reported.
                if (adapter != null && !adapter!!.welcomeAds.isEmpty() && welcomeStarted) {
                    adapter!!.playItemAt(position)
                    try {
                        reportAdShow(adapter!!.welcomeAds[position], position)
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        RxBus.getInstance().register(this)

    }

    private fun reportAdShow(data: Welcome_ad?, position: Int) {
        data ?: return
        // Ads without an id are not reported.
        if (data.adID == null || data.adID.isEmpty()) return
        Monitor.getInstance().onEvent("welcome_view", Monitor.buildParams(
            Pair("welcome_id", data.adID.toString()), Pair("welcome_index", position.toString())
        ))
    }


    /**
     * Pauses every item view the adapter still holds and stops receiving RxBus events.
     */
    override fun onDestroy() {
        adapter?.releaseItems()
        RxBus.getInstance().unregister(this)
    }

    override fun onPause() {

    }

    override fun onResume() {

    }

    override fun setData(data: BaseViewModel?) {
        // Pauses items from any previous adapter before it is replaced, so old videos stop
        // playing.
        adapter?.releaseItems()
        (data as AdBannerViewModel).adBannerView = this
        this.viewModel = data
        // The picture show time comes from shared preferences and is passed to every item view
        // through the adapter.
        val pictureShowTime = SharedPreferencesTools.getWelcomeShowTime()
        adapter = AdBannerViewAdapter(
            (viewModel as AdBannerViewModel).welcomeAds,
            this,
            pictureShowTime
        )
        // If the welcome has already begun, the new adapter may start items at once through
        // setPrimaryItem.
        adapter!!.started = welcomeStarted
        ultraViewpager.adapter = adapter
        // bannerNull is shown only when there are no ads to page through.
        if (!adapter!!.welcomeAds.isEmpty()) {
            bannerNull.visibility = View.GONE
        } else {
            bannerNull.visibility = View.VISIBLE
        }
        // Before the welcome begins, onWelcomeBegin reports the first ad when it shows.
        if (welcomeStarted && adapter!!.welcomeAds.isNotEmpty()) {
            reportAdShow(adapter!!.welcomeAds[0], 0)
        }
    }

    override fun setStyle(style: Int) {
    }

    override fun setActionListener(listener: IActionListener?) {
        actionListener = listener
    }


}
