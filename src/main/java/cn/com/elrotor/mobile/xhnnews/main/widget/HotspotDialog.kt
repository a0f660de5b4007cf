/*
 * Sizes and shows a dialog for a hotspot picture, scaled against the screen. showBitmap inflates
 * the layout, calls applyWindowLayout to place and size the window from the bitmap's width and
 * height, and shows the dialog only while the host activity is not finishing. applyWindowLayout
 * gets its size from computeImageSize. Tapping the content calls the subclass's closeHotspot.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.xhnnews.R

/**
 *热点弹窗
 */
abstract class HotspotDialog(context: Context) : Dialog(context, R.style.hotspot_dialogWindow) {
    private var attachedWindow: Window? = null
    /**
     * Context passed to the constructor, kept for screen sizing and for the finishing check in
     * showBitmap, which casts it to Activity.
     */
    private val context: Context

    fun onPreShow() {}
    abstract fun closeHotspot()
    fun showBitmap(bitmap: Bitmap) {
        val popupView = View.inflate(getContext(), R.layout.item_hotspot_dialog, null)
        setContentView(popupView)
        applyWindowLayout(0,0, bitmap.width,bitmap.height)
        popupView.setOnClickListener { closeHotspot() }
        setCanceledOnTouchOutside(true)
        // Showing a dialog on an activity that is finishing can throw a bad-token error, so show
        // is skipped then.
        if (!(context as Activity).isFinishing) {
            show()
        }
    }

    fun applyWindowLayout(x: Int, y: Int, imageWidth: Int, imageHeight: Int) {
        // Caches the dialog's window so that subclasses overriding getAttachedWindow or
        // setAttachedWindow see the one being configured.
        setAttachedWindow(window)
        getAttachedWindow()!!.setWindowAnimations(R.style.hotspot_dialogWindowAnim)
        getAttachedWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = getAttachedWindow()!!.attributes
        lp.x = x
        lp.y = y
        val sizes = computeImageSize(context,imageWidth.toDouble(),imageHeight.toDouble())
        lp.width = sizes[0].toInt()
        lp.height = sizes[1].toInt()
        getAttachedWindow()!!.attributes = lp
    }

    fun getHostContext(): Context {
        return context
    }

    open fun getAttachedWindow(): Window? {
        return attachedWindow
    }

    open fun setAttachedWindow(value: Window?) {
        attachedWindow = value
    }

    companion object {
        /**
         * Scales the width by screen width over 1080 and keeps the aspect ratio, then clamps to
         * the screen width and then the height. Example: screen 720x1280 and image 540x960 give
         * width 540/1080*720=360 and height 360/540*960=640, with no clamping.
         */
        fun computeImageSize(context: Context, imageWidth: Double, imageHeight: Double): DoubleArray {
            var height = Tools.get_screenHeight(context).toDouble()
            var width = Tools.get_screenWidth(context).toDouble()
            var finalWidth = imageWidth/1080*width
            var finalHeight = finalWidth / imageWidth * imageHeight
            if (finalWidth > width) {
                finalHeight *= width / finalWidth
                finalWidth = width
            }
            if (finalHeight > height) {
                finalWidth *= height / finalHeight
                finalHeight = height
            }
            return doubleArrayOf(finalWidth, finalHeight)
        }
    }

    init {
        this.context = context
    }
}
