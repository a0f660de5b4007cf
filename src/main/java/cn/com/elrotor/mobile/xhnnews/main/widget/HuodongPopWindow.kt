/*
 * Turns a HotspotPopupView into a Huodong popup whose tap opens a route through IntentUtil. The
 * two subclasses only choose which bean to use: huodong.full or huodong.big.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget

import android.content.Context
import android.graphics.drawable.Drawable
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong
import cn.com.elrotor.mobile.common.router.IntentUtil

/**
 * The start-up activity popup (开机弹窗): the picture of one of the Huodong's popups; a tap opens
 * that popup's route. [hasShown]: it has been shown since the app started.
 */
open class HuodongPopWindow(context: Context, drawable: Drawable, private val bean: Huodong.HuodongBean) :
    HotspotPopupView(context, drawable) {

    /**
     * Runs before the popup's autoDismiss close, with bean.router passed as given.
     */
    override fun onPictureClick() = IntentUtil.openRouter(context, bean.router)

    companion object {
        // One flag in the companion, shared by all popups; @JvmStatic gives Java static accessors
        // for it.
        @JvmStatic
        var hasShown = false
    }
}

/** The full-screen popup of a Huodong (its full picture). */
class HuodongFullPopWindow(context: Context, drawable: Drawable, huodong: Huodong) :
    HuodongPopWindow(context, drawable, huodong.full)

/** The big popup of a Huodong (its big picture). */
class HuodongBigPopWindow(context: Context, drawable: Drawable, huodong: Huodong) :
    HuodongPopWindow(context, drawable, huodong.big)
