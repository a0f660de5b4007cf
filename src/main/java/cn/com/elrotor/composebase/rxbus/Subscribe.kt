package cn.com.elrotor.composebase.rxbus

/**
 * Marks a method of an object registered with RxBus: it receives, on the main thread, every posted
 * event whose type is its one parameter's type.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Subscribe
