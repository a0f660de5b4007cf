/*
 * Builds a fragment's header, which holds an ActionBar, a tab strip and an optional subscribe
 * button, and styles it from the app config. The constructor calls setDataToView, which stores the
 * view model, puts a non-standalone ActionBar at the front of the newsActionBar container and
 * posts a first styling pass. The view also registers with RxBus, so each later
 * AppConfigFinishEvent reruns the same styling in onAppConfigFinish. That method picks a
 * background URL by the sIsXinhunan flag and falls back to bundled images when none is configured.
 */
package cn.com.elrotor.mobile.common.actionbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.AppConfigFinishEvent
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewImpl
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.actionbar.utils.setBackground
import cn.com.elrotor.mobile.common.actionbar.views.ActionBar
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.databinding.HeaderviewForFragmentBinding
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 页面TopView
 */
class FragmentHeaderView(context: Context?,fragmentHeaderViewModel: FragmentHeaderViewModel) :
    BaseViewImpl<HeaderviewForFragmentBinding, FragmentHeaderViewModel>(context, false) {

    /**
     * Assigned in setDataToView; onAppConfigFinish dereferences it with !!, so it must be set
     * before any styling pass runs.
     */
    var actionBar: ActionBar? = null

    init {
        setDataToView(fragmentHeaderViewModel)
        // Registration comes after setDataToView, so actionBar is already assigned when a bus
        // event arrives.
        RxBus.getInstance().register(this);
    }

    /**
     * appconfig结束的消息，appconfig更新了页面头部的背景等信息时调用
     */
    @Subscribe
    fun onAppConfigFinish(event: AppConfigFinishEvent?){
        //头部布局背景
        var background:String? = null
        if(BaseApplication.sIsXinhunan){
            background = AppConfigInstance.getAppConfig()?.newsTopBg?.bgAndroid
        }else
            background = AppConfigInstance.getAppConfig()?.newsTopBg?.bgAndroidNav
        // With no URL, full-header mode paints the bundled image across this whole view and makes
        // the action bar transparent; otherwise this view turns white and only the action bar gets
        // the image. With a URL, the action bar is transparent so the remote background on this
        // view shows through.
        if (background == null) {
            //无背景图片情况
            if (viewModel!!.isFullHeaderBackground) {
                setBackground(R.mipmap.transparent, actionBar!!)
                setBackground(R.mipmap.app_news_head_bg, this)
            } else {
                setBackgroundColor(Color.WHITE)
                setBackground(R.mipmap.app_news_head_bg, actionBar!!)
            }
        } else {
            setBackground(R.mipmap.transparent, actionBar!!)
            setBackground(background, this)
        }

        //更多频道icon
        val iconHeadColumn: String? = AppConfigInstance.getAppConfig()?.newsTopBg?.iconHeadColumn
        // With no configured icon the bundled plus icon is used; otherwise Glide loads the URL and
        // the button keeps its current image until the drawable is ready.
        if (iconHeadColumn == null)
            dataBinding!!.btnDingyue.setImageResource(R.mipmap.icon_plus)
        else {
            Glide.with(context).asDrawable().load(iconHeadColumn)
                .into(object : SimpleTarget<Drawable?>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        dataBinding!!.btnDingyue.setImageDrawable(resource)
                    }
                })
        }
    }

    override fun setViewLayoutId(): Int {
        return R.layout.headerview_for_fragment
    }

    /**
     * data must be non-null. isStandalone is set to false before the ActionBar is built from that
     * config.
     */
    override fun setDataToView(data: FragmentHeaderViewModel?) {
        viewModel = data
        data!!.actionBarConfig.isStandalone = false
        actionBar = ActionBar(context, data.actionBarConfig)
        //不显示“更多频道”和订阅按钮的情况
        if (!data.showDingyueButton) {
            hideDingyueAndResetMargin()
        }
        val dataBinding = dataBinding!!
        if (BaseApplication.sIsXinhunan) {
            dataBinding.toutiaoMask.visibility = View.VISIBLE
        }
        // Index 0 places the action bar before any existing children of the container.
        dataBinding.newsActionBar.addView(actionBar, 0)
        //初始化后放入消息队列执行onAppConfigFinish方法
        post { onAppConfigFinish(null) }
    }

    val btnDingyue: ImageView
        get() = dataBinding!!.btnDingyue

    /**
     * Removing the tab layout's end margin lets the tabs use the space the hidden button leaves;
     * requestLayout applies the new margin.
     */
    fun hideDingyueAndResetMargin() {
        dataBinding!!.btnDingyue.visibility = View.GONE
        val layoutParams =
            dataBinding!!.fragmentIndicaorTabLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginEnd = 0
        dataBinding!!.fragmentIndicaorTabLayout.requestLayout()
    }

    val tabLayout: MySmartTabLayout
        get() = dataBinding!!.fragmentIndicaorTabLayout

    val toutiaoMaskView: ComposeView
        get() = dataBinding!!.toutiaoMask

    override fun onRootClick(view: View) {

    }
}
