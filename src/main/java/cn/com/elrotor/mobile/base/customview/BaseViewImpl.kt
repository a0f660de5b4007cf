package cn.com.elrotor.mobile.base.customview

import android.content.Context
import androidx.databinding.ViewDataBinding
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView

/**
 * A view made from a data binding layout that shows one view model: the row view's base, outside
 * lists.
 */
abstract class BaseViewImpl<B : ViewDataBinding, VM : BaseViewModel>(context: Context?, style: Boolean) :
    BaseNewsListItemView<B, VM>(context, style)
