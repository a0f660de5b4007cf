/*
 * Waits for Glide to load a Huodong's big picture, then shows it in a HuodongBigPopWindow through
 * XPopup. On success it also saves huodong.big.pic under spKey and sets HuodongPopWindow.hasShown;
 * a failed load does neither.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget

import android.content.Context
import android.graphics.drawable.Drawable

import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * 开机弹窗图片加载监听，图片加载完成后显示弹窗
 */
class HuodongBigPicListener(
    private val context: Context,
    private val spKey: String,
    private val huodong: Huodong
) : RequestListener<Drawable> {

    /**
     * Returning false keeps Glide's default failure handling. No popup is shown and nothing is
     * saved, so this image is not recorded as displayed.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val builder = XPopup.Builder(context)
        // autoDismiss lets a tap on the picture close the popup after its route opens, while back
        // presses leave it open.
        builder.autoDismiss(true)
        builder.dismissOnBackPressed(false)
        // The popup is created only after the image has loaded, and the loaded drawable is passed
        // straight in.
        val xpop: BasePopupView = HuodongBigPopWindow(
            context,
            resource,
            huodong
        )
        // asCustom hands the builder's settings, autoDismiss included, to xpop, so it comes before
        // show.
        builder.asCustom(xpop)
        xpop.show()

        //保存url用于比较是否为最新开机弹窗
        SharedPreferencesTools.saveHuodongPic(spKey, huodong.big.pic)
        // This listener never reads hasShown; it only sets it after each successful load.
        HuodongPopWindow.hasShown = true
        // Returning false lets Glide still deliver the resource to the target.
        return false
    }
}
