/*
 * Builds the welcome ad screen as a custom view. Construction registers the view on the RxBus,
 * then either ends the screen at once or wraps the stored welcome ads in an AdBannerViewModel and
 * shows them. finishWelcome is reached from the skip text, an AdClickedEvent, or the early exits
 * in getWelcomeData. It either sets the shared MutableState to 1 or finishes the hosting activity,
 * then unregisters from the bus and destroys the banner. The same MutableState is handed to the
 * banner view so it can signal the end too.
 */
package cn.com.elrotor.mobile.wxhn.ad.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.MutableState
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.loginutil.R
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewImpl
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad
import cn.com.elrotor.mobile.common.rxbusevent.video.WelComeBeginEvent
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import com.evnedor.wxhn.activity.databinding.WelcomeViewLayoutBinding
import com.evnedor.wxhn.newslist.home.views.ad.AdBannerViewModel
import com.evnedor.wxhn.newslist.home.views.ad.AdClickedEvent
import com.evnedor.wxhn.newslist.home.views.ad.AdVideoPlayer

class WelcomeView : BaseViewImpl<WelcomeViewLayoutBinding, AdBannerViewModel> {

    private var welcomeInstance = WelcomeInstance.getInstance()
    /**
     * When set, finishing writes 1 here instead of closing the activity; only the first
     * constructor assigns it.
     */
    var finishNotifyEvent: MutableState<Int>? = null

    constructor(context: Context, finishNotifyEvent: MutableState<Int>) : super(context) {
        this.finishNotifyEvent = finishNotifyEvent
        // initView registers on the RxBus before getWelcomeData posts WelComeBeginEvent, so
        // onWelComeBegin receives it and hides the default image.
        initView()
        getWelcomeData()
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initView()
        getWelcomeData()
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributes,
        defStyleAttr
    ) {
        initView()
        getWelcomeData();
    }

    override fun setViewLayoutId(): Int{
        return com.evnedor.wxhn.activity.R.layout.welcome_view_layout
    }

    /**
     * @Description 获取欢迎页数据
     */
    private fun getWelcomeData() {
        // A true getIsFirst() skips the ads entirely; an empty ad list below ends the screen the
        // same way.
        if (SharedPreferencesTools.getIsFirst()) {
            finishWelcome()
        } else {
            val welcomeAds: ArrayList<Welcome_ad> = welcomeInstance.getWelcomeAds() as ArrayList<Welcome_ad>
            if (!welcomeAds.isEmpty()) {
                setData(createViewModel(welcomeAds))
                RxBus.getInstance().post(WelComeBeginEvent())
            } else {
                finishWelcome()
            }
        }
    }

    /**
     * @Description 完成处理欢迎页
     */
    fun finishWelcome() {
        if (finishNotifyEvent != null) {
            finishNotifyEvent!!.value = 1
        } else{
            (getContext() as Activity).finish()
        }
        // After unregistering, later AdClickedEvent or WelComeBeginEvent posts no longer reach
        // this view.
        RxBus.getInstance().unregister(this);
        dataBinding.bannerView.onDestroy()
    }

    @Subscribe
    fun onWelComeBegin(event: WelComeBeginEvent) {
        dataBinding.defaultImage.visibility = View.GONE
    }

    /**
     * @Description 处理广告Baner单击事件
     * @param event
     */
    @Subscribe
    fun onAdClicked(event: AdClickedEvent) {
        finishWelcome()
    }

    /**
     * @Description 初始化视图
     */
    fun initView(){
        dataBinding.jumpCountText.setOnClickListener(this)
        if (BaseApplication.sIsXinhunan) {
            dataBinding.defaultImage.setBackgroundResource(R.drawable.welcome_drawable)
        } else {
            dataBinding.defaultImage.setBackgroundResource(com.evnedor.wxhn.activity.R.drawable.welcome_xhncloud_drawable)
        }
        adjustHeight()
        RxBus.getInstance().register(this)
    }

    fun createViewModel(welcomeAds : ArrayList<Welcome_ad>) : AdBannerViewModel{
        var viewModel = AdBannerViewModel()
        viewModel.welcomeAds = welcomeAds
        return viewModel
    }

    /**
     * @Description 调整Logo的高度
     */
    fun adjustHeight() {
        val logo_height: Int
        val screenWidth = Tools.get_screenWidth(this.getContext())
        val screenHeight = Tools.get_screenHeight(this.getContext())
        // the flag selects the taller ad area relative to the screen width
        if (WelcomeInstance.isTallAdLayout) {
            // Example for a 1080x2340 screen: 2340 - 1080 * 1.8611112 gives roughly 330 here,
            // while the other branch gives roughly 2340 - 1655 = 685.
            logo_height = (screenHeight - screenWidth * 1.8611112f).toInt()
        } else {
            logo_height = (screenHeight - screenWidth * 1.5324074f).toInt()
        }
        // Negative results are clamped to 0; with a 1080x1920 screen in the tall case, 1920 - 2010
        // is about -90, so the logo gets no height.
        dataBinding.bottomLogo.layoutParams.height = if (logo_height < 0) 0 else logo_height
    }

    /**
     * Only the skip text is handled; skipping also logs the welcome_skip event and releases the
     * shared video player before finishing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.evnedor.wxhn.activity.R.id.tv_jump_count -> {
                Monitor.getInstance().onEvent("welcome_skip")
                AdVideoPlayer.getInstance().release()
                finishWelcome()
            }
        }
    }

    override fun onRootClick(view: View) {

    }

    /**
     * Passing finishNotifyEvent on lets the banner end the welcome screen through the same state;
     * when it is null the banner receives null.
     */
    override fun setDataToView(data: AdBannerViewModel) {
        dataBinding.viewModel = data
        dataBinding.bannerView.setData(data)
        dataBinding.bannerView.finishNotifyEvent = finishNotifyEvent
    }
}
