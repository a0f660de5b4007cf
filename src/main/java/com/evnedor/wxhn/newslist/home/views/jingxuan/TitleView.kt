/*
 * A frame container that inflates a data-bound title layout in each constructor and adds it as its
 * child. Callers then push either plain styled text or a full JingXuanViewModel into the binding.
 * Both setters flush pending bindings so the layout updates at once instead of on the next frame.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuan

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.databinding.TitleViewLayoutBinding

class TitleView : FrameLayout {
    /**
     * Null only until initBinding runs from a constructor; the setters use safe calls on it.
     */
    private var binding: TitleViewLayoutBinding? = null

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initBinding()
    }

    private fun initBinding() {
        val layoutInflater =
                context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with this as parent so the XML layout params resolve, but not attached, because
        // addView below attaches it.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.title_view_layout, this, false)
        addView(binding!!.root)
    }

    fun setMoreClickable(click: View.OnClickListener) {
        binding?.more?.setOnClickListener(click)
    }

    fun setTitle(data: SpannableStringBuilder) {
        val jingXuanViewModel = JingXuanViewModel()
        jingXuanViewModel.title = data
        // Every title set this way gets type 1, while setViewModel keeps whatever type the
        // caller's model carries.
        jingXuanViewModel.type = 1
        binding?.apply {
            setJingXuanViewModel(jingXuanViewModel)
            executePendingBindings()
        }
    }

    fun setViewModel(data: JingXuanViewModel) {
        binding?.apply {
            // Only this path makes the title bold; setTitle leaves the typeface unchanged.
            titleText.typeface = Typeface.DEFAULT_BOLD
            titleText.setThisTypeface()
            setJingXuanViewModel(data)
            executePendingBindings()
        }
    }
}
