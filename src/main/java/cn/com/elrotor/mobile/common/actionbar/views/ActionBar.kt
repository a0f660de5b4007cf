/*
 * Builds a horizontal bar of 18sp labels, one per string of the config's array, and uses the
 * status bar's height as the top padding when the bar stands alone.
 */
package cn.com.elrotor.mobile.common.actionbar.views

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.elrotor.mobile.base.util.Tools

/**
 * A screen's action bar: one label per item of the config's array; standing alone, it leaves room
 * for the status bar.
 */
class ActionBar(context: Context, config: ActionBarConfig) : LinearLayout(context) {
    init {
        gravity = Gravity.CENTER_VERTICAL
        // 12dp in pixels, for example 36 at density 3.0. It is used for the sides and, halved, for
        // each label's top and bottom.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, if (config.isStandalone) Tools.getStatusBarHeight(context) else 0, padding, 0)
        if (config.arrayResId != 0) {
            for (item in resources.getStringArray(config.arrayResId)) {
                addView(TextView(context).apply {
                    text = item
                    textSize = 18f
                    setTextColor(0xFF222222.toInt())
                    setPadding(0, padding / 2, padding, padding / 2)
                })
            }
        }
    }
}
