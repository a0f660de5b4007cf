/*
 * Publishes events on one serialized subject and lets objects receive them by reflection. register
 * finds every one-parameter @Subscribe method up the class chain and subscribes it to events of
 * that parameter's type. It keeps the disposables for each object until unregister disposes them,
 * and a single lazily made instance is shared.
 */
package cn.com.elrotor.composebase.rxbus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.lang.reflect.Method

/**
 * The app's event bus. post() hands an event to every registered object's @Subscribe methods
 * whose parameter type accepts it, and to the handlers of a SubscriptionBuilder; delivery happens
 * on the main thread.
 */
class RxBus private constructor() {
    /**
     * toSerialized lets post be called from several threads at once. A PublishSubject hands on
     * only the events posted after a subscription is made.
     */
    private val subject: Subject<Any> = PublishSubject.create<Any>().toSerialized()
    private val subscriptions = HashMap<Any, CompositeDisposable>()

    fun post(event: Any) {
        subject.onNext(event)
    }

    /** Events of type [type] (or a subtype), delivered on the main thread. */
    fun <T> toObservable(type: Class<T>): io.reactivex.Observable<T> =
        subject.ofType(type).observeOn(AndroidSchedulers.mainThread())

    /** Subscribes each @Subscribe method of [subscriber]; a second register of the same object does nothing. */
    @Synchronized
    fun register(subscriber: Any) {
        if (subscriptions.containsKey(subscriber)) return
        val disposables = CompositeDisposable()
        for (method in subscribeMethods(subscriber.javaClass)) {
            method.isAccessible = true
            // A primitive parameter is boxed because ofType tests the events, which are objects,
            // so an int method listens for Integer.
            val type = boxed(method.parameterTypes[0])
            disposables.add(toObservable(type).subscribe { event ->
                if (!disposables.isDisposed) method.invoke(subscriber, event)
            })
        }
        subscriptions[subscriber] = disposables
    }

    @Synchronized
    fun unregister(subscriber: Any) {
        subscriptions.remove(subscriber)?.dispose()
    }

    private fun subscribeMethods(type: Class<*>): List<Method> {
        val methods = ArrayList<Method>()
        var c: Class<*>? = type
        // Walks up to, but not into, Object, so @Subscribe methods declared in superclasses are
        // found as well.
        while (c != null && c != Any::class.java) {
            c.declaredMethods.filterTo(methods) {
                it.isAnnotationPresent(Subscribe::class.java) && it.parameterTypes.size == 1
            }
            c = c.superclass
        }
        return methods
    }

    private fun boxed(type: Class<*>): Class<*> = if (type.isPrimitive) type.kotlin.javaObjectType else type

    companion object {
        private val bus by lazy { RxBus() }

        @JvmStatic
        fun getInstance(): RxBus = bus
    }
}
