/*
 * Gathers RxBus subscriptions in one CompositeDisposable and ties them to a composable's time in
 * the composition.
 */
package cn.com.elrotor.composebase.rxbus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import io.reactivex.disposables.CompositeDisposable

/**
 * Collects RxBus handlers by event type: on<T> { } subscribes a handler for events of type T.
 */
class SubscriptionBuilder(internal val disposables: CompositeDisposable = CompositeDisposable()) {

    /**
     * The reified T lets a handler be named by its event type alone, and handlers run on the main
     * thread because toObservable observes there.
     */
    inline fun <reified T : Any> on(noinline handler: (T) -> Unit) {
        subscribe(T::class.java, handler)
    }

    fun <T : Any> subscribe(type: Class<T>, handler: (T) -> Unit) {
        disposables.add(RxBus.getInstance().toObservable(type).subscribe { handler(it) })
    }
}

/**
 * Subscribes the handlers that [block] adds while this composable is in the composition, and
 * drops them when it leaves.
 */
@Composable
fun ObserveRxBusEvents(block: SubscriptionBuilder.() -> Unit) {
    // Keyed on Unit, the effect runs once, so a different block passed on recomposition is not
    // subscribed.
    DisposableEffect(Unit) {
        val builder = SubscriptionBuilder()
        builder.block()
        onDispose { builder.disposables.dispose() }
    }
}
