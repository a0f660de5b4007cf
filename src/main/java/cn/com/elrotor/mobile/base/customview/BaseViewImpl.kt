/*
 * Re-exposes the row base's constructors under another name, so views outside lists get the same
 * binding-based setup. Every constructor ends in the base's three-argument one, which inflates the
 * layout.
 */
package cn.com.elrotor.mobile.base.customview

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView

/**
 * A view made from a data binding layout that shows one view model: the row view's base, outside
 * lists.
 */
abstract class BaseViewImpl<B : ViewDataBinding, VM : BaseViewModel> : BaseNewsListItemView<B, VM> {
    constructor(context: Context?, style: Boolean) : super(context, style)
    constructor(context: Context?) : super(context)
    /**
     * This two-argument form is the one layout inflation calls; it passes 0 as defStyleAttr.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
