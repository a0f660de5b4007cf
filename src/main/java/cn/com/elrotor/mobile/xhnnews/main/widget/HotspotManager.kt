/*
 * Reads the stored hotspot JSON and shows it in one of two modes. If a HotspotSmallView is
 * supplied, only the small picture is bound to that view. Otherwise the big picture is loaded with
 * Glide and shown in an XPopup when shouldShowBig allows it. shouldShowBig compares the saved date
 * and picture with today's values. After the popup shows, today's date and the picture are saved
 * and hasShown is set, which limits repeat showings.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import android.util.Pair
import java.text.SimpleDateFormat
import java.util.Date

class HotspotManager {
    private var context: Context? = null

    private var smallView: HotspotSmallView? = null
    /**
     * Built from the first picture that loads and reused afterwards, so its drawable and click
     * target stay those of the first data.
     */
    private var popupView: BasePopupView? = null
    /**
     * Kept per instance and not saved, so a new manager can show the same picture again on the
     * same day if isAlert is "1".
     */
    private var hasShown: Boolean = false

    constructor(context: Context){
        this.context = context

    }
    /**
     * With this constructor, setHotpotData only binds the small view and never shows the big
     * popup.
     */
    constructor(context: Context, hotpotView: HotspotSmallView){
        this.context = context;
        smallView = hotpotView
    }
    /**
     * A missing or unparsable stored string shows nothing, because parse errors are caught and
     * ignored.
     */
    fun loadHotspot() {

        val hongdongStr = SharedPreferencesTools.getHuodong()
        if (!TextUtils.isEmpty(hongdongStr)) {
            try {
                val data =
                        GsonUtils.fromLocalJson(hongdongStr, Huodong::class.java)
                if (data != null) setHotpotData(data)
            } catch (e: Exception) { }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun shouldShowBig(nowDate: String, big: Huodong.HuodongBean): Boolean{
        val hongdongDate = SharedPreferencesTools.getHuodongDate()
        val lastPic = SharedPreferencesTools.getHuodongLastPic()
        var anotherday = false
        // Any of three conditions counts as new: a different picture, no saved date, or a
        // different day. Example: saved "2-pic A" on an earlier day with today differing gives
        // true without looking at isAlert.
        if (big.pic != lastPic || TextUtils.isEmpty(hongdongDate) || DateUtil.isAnotherDay(
                        hongdongDate,
                        nowDate
                ))
        {
            anotherday = true
        }

        return if (anotherday) {
            true
        } else {
            // Same picture on the same day: a manager that has already shown it refuses, and a
            // fresh one shows it only when isAlert is "1".
            if (hasShown) {
                false
            } else "1" == big.isAlert
        }
    }

    @SuppressLint("SimpleDateFormat", "CheckResult", "ClickableViewAccessibility")
    fun setHotpotData(data: Huodong) {
        if(smallView != null){
           if (context != null && data.small != null && !TextUtils.isEmpty(data.small.pic)) {
               smallView?.bindData(data)
           }
        }else{
            // Uses the same yyyy-MM-dd form that setHuodongDateAndPic stores, which
            // DateUtil.isAnotherDay compares on later calls.
            val nowDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
            if (data.big != null && !TextUtils.isEmpty(data.big.pic)) {
                if (shouldShowBig(nowDate, data.big)) {
                    if(context != null){
                        // Loading is asynchronous, so the popup appears and the date is saved only
                        // in onResourceReady, after the picture has arrived.
                        Glide.with(context!!)
                            .asDrawable()
                            .load(data.big.pic)
                            .into(object : SimpleTarget<Drawable?>(){
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable?>?
                                ) {
                                    if (popupView == null) {
                                        val contentView: HotspotPopupView =
                                            object : HotspotPopupView(context!!, resource) {
                                                // A tap on the picture opens its router target and
                                                // logs huodong_big_view with the big item's ID and
                                                // url.
                                                override fun onPictureClick() {
                                                    IntentUtil.openRouter(
                                                        this@HotspotManager.context,
                                                        data.big.router
                                                    )
                                                    Monitor.getInstance()
                                                        .onEvent(
                                                            "huodong_big_view",
                                                            Monitor.buildParams(
                                                                Pair("id", data.big.ID),
                                                                Pair(
                                                                    "url",
                                                                    data.big.url
                                                                )
                                                            )
                                                        )
                                                }
                                            }
                                        val builder = XPopup.Builder(context)
                                        builder.hasShadowBg(true)
                                        // With this set, the popup closes only through its own
                                        // controls, not by tapping the shaded background.
                                        builder.dismissOnTouchOutside(false)
                                        popupView = builder.asCustom(contentView)

                                    }
                                    // Returns before saving, so a second load while the popup is
                                    // open neither reshows it nor rewrites the date.
                                    if (popupView!!.isShow()) {
                                        return
                                    }
                                    popupView!!.show()
                                    // Saves the date and picture so that shouldShowBig treats the
                                    // picture as already seen for the rest of the day.
                                    SharedPreferencesTools.setHuodongDateAndPic(
                                        nowDate,
                                        data.big.pic
                                    )
                                    hasShown = true
                                }
                            })
                    }
                }
            }
        }
    }

    /**
     * Affects only the small view, releasing its timer and its RxBus subscription. The big popup
     * is not dismissed here.
     */
    fun destroy() {
        smallView?.unregister()
    }

    fun hideSmallView() {
        smallView?.visibility = View.GONE
    }

}
