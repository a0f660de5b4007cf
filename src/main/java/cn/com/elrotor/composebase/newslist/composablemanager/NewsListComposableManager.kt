/*
 * Maps each view model class name to its registered card service, and provides a Compose row view
 * that draws a model's card. The row takes its model in setData, binds the card, draws it and
 * keeps the model's composableStatus in step with the page lifecycle. When the content leaves, or
 * its model or lifecycle changes, the observer is removed and the card's onDestroy runs if the
 * card asked for it.
 */
package cn.com.elrotor.composebase.newslist.composablemanager

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.customview.IActionListener
import cn.com.elrotor.mobile.base.customview.IView

/** The registered cards (INewsListComposableService), each found by its view model's class name. */
object NewsListComposableManager {
    /**
     * Loaded once, on first use. associateBy keeps the last service for a repeated type name, so
     * of two cards for one class, the later one in the registration files wins.
     */
    private val services: Map<String, INewsListComposableService<Any>> by lazy {
        @Suppress("UNCHECKED_CAST")
        VocServiceLoader.loadAll(INewsListComposableService::class.java)
            .associateBy { it.getType() } as Map<String, INewsListComposableService<Any>>
    }

    @JvmStatic
    fun getService(item: Any): INewsListComposableService<Any>? = services[item.javaClass.name]

    /** Whether a card is registered for the view models of that class. */
    @JvmStatic
    fun hasCard(type: Class<*>): Boolean = services.containsKey(type.name)
}

/**
 * A list row that draws its model's registered card, on the card's background, with a divider
 * when the card asks for one; the model's composableStatus follows the page's lifecycle.
 */
class NewsListComposableView(context: Context) : AbstractComposeView(context), IView<BaseViewModel> {
    /**
     * Held in Compose state so that setData recomposes the row with the new model.
     */
    private var item by mutableStateOf<BaseViewModel?>(null)

    @Composable
    override fun Content() {
        val model = item ?: return
        val service = NewsListComposableManager.getService(model) ?: return
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Keyed on model and lifecycle, so a new model disposes the old effect first, which calls
        // the old card's onDestroy for the old model.
        DisposableEffect(model, lifecycle) {
            // The event itself is ignored and the current state is read: RESUMED gives ON_RESUMED
            // and anything lower gives ON_PAUSED. Adding the observer replays events up to the
            // current state, so the status is set at once.
            val observer = LifecycleEventObserver { _, _ ->
                val resumed = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                model.composableStatus.value = if (resumed) ComposableStatus.ON_RESUMED else ComposableStatus.ON_PAUSED
            }
            lifecycle.addObserver(observer)
            onDispose {
                lifecycle.removeObserver(observer)
                if (service.needHandleOnDestroy) service.onDestroy(model)
            }
        }
        // backgroundColor holds a Compose Color's packed value, which toULong turns back into the
        // Color.
        Column(Modifier.fillMaxWidth().background(Color(service.backgroundColor.toULong()))) {
            service.content(model)
            if (service.needDivider()) Box(Modifier.fillMaxWidth().height(1.dp).background(Color(0xFFF5F5F5)))
        }
    }

    override fun setData(data: BaseViewModel?) {
        item = data
        // onBind runs on every setData, even for the same model.
        data?.let { NewsListComposableManager.getService(it)?.onBind(it) }
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun onDestroy() {}

    override fun setStyle(style: Int) {}

    override fun setActionListener(listener: IActionListener?) {}
}
