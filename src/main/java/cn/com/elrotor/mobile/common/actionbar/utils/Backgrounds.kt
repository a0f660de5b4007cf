package cn.com.elrotor.mobile.common.actionbar.utils

import android.view.View
import cn.com.elrotor.mobile.common.utils.ChangeSkinUtil

/** Sets the picture [resId] as [view]'s background. */
fun setBackground(resId: Int, view: View) = view.setBackgroundResource(resId)

/** Loads the picture at [url] and sets it as [view]'s background. */
fun setBackground(url: String, view: View) = ChangeSkinUtil.setBackgroundUrl(view.context, view, url, -1)
