/*
 * A FrameLayout that shows a blurred copy of a cover image. Every constructor calls initBinding,
 * which inflates the data-binding layout and adds its root as a child, so mBinding is ready before
 * setData is called. setData loads the URL with Glide, runs it through GlideBlurTransformation and
 * draws the result into coverImage.
 */
package com.evnedor.wxhn.newslist.home.views.duanshipin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import cn.com.elrotor.mobile.base.widget.GlideBlurTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.databinding.CoverBlurViewLayoutBinding

class CoverBlurView : FrameLayout {
    constructor(context: android.content.Context) : super(context) {
        initBinding()
    }

    private fun initBinding() {
        val inflater = context
                ?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false, so the root is added only by the addView below; passing this as
        // the parent still lets the layout's own params be applied.
        mBinding = DataBindingUtil.inflate<CoverBlurViewLayoutBinding>(inflater, R.layout.cover_blur_view_layout, this, false)
        addView(mBinding.root)
    }

    constructor(context: android.content.Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: android.content.Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initBinding()
    }

    constructor(context: android.content.Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initBinding()
    }

    /**
     * Assigned in initBinding from every constructor; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: CoverBlurViewLayoutBinding

    /**
     * Each call starts a new Glide load into coverImage, which replaces any earlier request still
     * pending for that view.
     */
    fun setData(coverUrl: String) {
        Glide.with(context).load(coverUrl)
                .apply(RequestOptions.bitmapTransform(GlideBlurTransformation(context)))
                .into(mBinding.coverImage)
    }
}
