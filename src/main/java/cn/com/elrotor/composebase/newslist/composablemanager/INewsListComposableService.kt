/*
 * The contract of a news list card, with hooks that do nothing unless overridden.
 */
package cn.com.elrotor.composebase.newslist.composablemanager

import androidx.compose.runtime.Composable

/**
 * Draws the news list card of one view model class (getType(): its class name); registered in
 * META-INF/services and found by NewsListComposableManager. [backgroundColor] is a Compose Color's
 * value. The hooks left alone do nothing.
 */
interface INewsListComposableService<T> {
    fun getType(): String

    val content: @Composable (T) -> Unit

    val backgroundColor: Long

    /** Whether onDestroy is to be called when the card leaves the list. */
    val needHandleOnDestroy: Boolean get() = false

    fun onDestroy(item: T) {}

    /**
     * onBind falls through bindModel to the deprecated bindData, so overriding any one of the
     * three receives the model.
     */
    fun onBind(item: T) = bindModel(item)

    fun bindModel(model: T) = @Suppress("DEPRECATION") bindData(model as Any)

    @Deprecated("onBind")
    fun bindData(any: Any) {}

    fun hasDivider(): Boolean = true

    /**
     * needDivider defaults to hasDivider's true, so a card gets a divider unless it overrides
     * either method.
     */
    fun needDivider(): Boolean = hasDivider()
}
