/*
 * Holds app-wide configuration from the server: whether the points feature is on, the URL of the
 * points web page, and shared data. The object registers itself as a foreground listener when
 * first used, so each return to the foreground calls refresh(). load() sends the request only on
 * non-big screens, and its observer passes the result to onSuccess or onFailure. onSuccess updates
 * the Compose state pointsEnabled. When points are on, it also refreshes the points config, the
 * user's points and today's sign-in.
 */
package cn.com.elrotor.mobile.common.appinfo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo.UserPointsInfo
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySign
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi

/**
 * App配置信息 AppInfo 管理类
 */
object AppInfoManager : MvvmBaseModel<AppInfoBean, AppInfoBean>(
    cachedPreferenceKey = "app_info_pref_key",
    context = ForegroundManager.getInstance().getContext()
), ForegroundManager.Listener {
    const val TAG = "tag_appinfo_manager"

    /**
     * 是否有积分功能
     */
    val pointsEnabled: MutableState<Boolean> = mutableStateOf(false)

    /**
     * 是否有积分功能
     */
    fun isPointsEnabled() = pointsEnabled.value

    /**
     * 积分功能webview url地址
     */
    var pointsUrl = ""

    /**
     * 公共数据 后续其他公共数据可以往这里添加
     */
    var data = AppInfoBean.DataBean()

    /**
     * Registration happens on first access of the object, so foreground events before then are not
     * seen.
     */
    init {
        ForegroundManager.getInstance().addListener(this)
    }

    override fun onFailure(e: ResponseThrowable?) {
        e?.message
    }

    override fun onSuccess(t: AppInfoBean?, isFromCache: Boolean) {
        // Points are on only when isPoints is exactly 1. A null result, null data, or any other
        // value such as 0 or 2 turns them off.
        pointsEnabled.value = t?.data?.isPoints == 1
        if (pointsEnabled.value) {
            //请求积分相关信息
            AppPointsInfo.refresh()
            UserPointsInfo.refresh()
            TodaySign.refresh()
        }
        // A missing URL resets pointsUrl to an empty string rather than keeping the previous one.
        pointsUrl = t?.data?.pointsUrl ?: ""
        // Unlike pointsUrl, data is replaced only when the response carries data, so a null keeps
        // the previous value.
        t?.data?.also {
            data = it
        }
    }

    //// 非大屏的情况获取积分信息
    override suspend fun load() {
        // On big screens no request is sent, so pointsEnabled, pointsUrl and data keep their
        // current values.
        if (!Tools.isBigScreen()) {
            TuiGuangApi.getService(UserGrowApiInterface::class.java)
                .getAppInfo("v2", TuiGuangApi.getPhoneParams())
                .subscribe(BaseObserver(null, this))
        }
    }

    override fun onBackground() {

    }

    override fun onForeground() {
        refresh()
    }
}
