/*
 * Builds an XPopup popup view holding one ImageView for the given drawable, sized through
 * HotspotDialog.computeImageSize from the drawable's intrinsic width and height. Subclasses give a
 * tap its meaning by overriding onPictureClick.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.ImageView
import com.lxj.xpopup.core.BasePopupView

/**
 * The big activity popup: the activity's picture in the middle of the screen, sized from a
 * 1080-wide design; a tap calls onPictureClick() (the caller opens the activity) and closes
 * the popup.
 */
open class HotspotPopupView(context: Context, drawable: Drawable) : BasePopupView(context) {
    init {
        val size = HotspotDialog.computeImageSize(
            context, drawable.intrinsicWidth.toDouble(), drawable.intrinsicHeight.toDouble()
        )
        addView(ImageView(context).apply {
            setImageDrawable(drawable)
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener {
                onPictureClick()
                // The subclass's tap action runs before the popup closes, and the popup closes
                // only when popupInfo.autoDismiss is set.
                if (popupInfo.autoDismiss) dismiss()
            }
        }, LayoutParams(size[0].toInt(), size[1].toInt(), Gravity.CENTER))
    }

    /** The picture was tapped. */
    open fun onPictureClick() {}
}
