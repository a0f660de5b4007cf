package cn.com.elrotor.mobile.common.actionbar.utils

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/** Sets the picture [resId] as [view]'s background. */
fun setBackground(resId: Int, view: View) = view.setBackgroundResource(resId)

/** Loads the picture at [url] and sets it as [view]'s background. */
fun setBackground(url: String, view: View) {
    Glide.with(view).asDrawable().load(url).into(object : CustomViewTarget<View, Drawable>(view) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.background = resource
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {}

        override fun onResourceCleared(placeholder: Drawable?) {}
    })
}
