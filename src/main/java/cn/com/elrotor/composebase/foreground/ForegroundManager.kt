/*
 * Counts the app's started activities through lifecycle callbacks that init registers once. When
 * the count goes from zero to one, it calls every listener's onForeground; when the count falls
 * back to zero, it calls onBackground. A single lazily made instance holds the count and the
 * listener list.
 */
package cn.com.elrotor.composebase.foreground

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * Tells listeners when the app comes to the foreground (its first activity starts) and when it
 * goes to the background (its last started activity stops). The Application calls init().
 */
class ForegroundManager private constructor() : Application.ActivityLifecycleCallbacks {

    interface Listener {
        fun onForeground()
        fun onBackground()
    }

    private var application: Application? = null
    private var started = 0
    private val listeners = ArrayList<Listener>()

    fun init(application: Application) {
        // A second init is ignored, so the callbacks are never registered twice and each start is
        // counted once.
        if (this.application != null) return
        this.application = application
        application.registerActivityLifecycleCallbacks(this)
    }

    /** The application context, once init() has run. */
    fun getContext(): Context? = application

    /** A listener added twice is told once. */
    fun addListener(listener: Listener) {
        if (listener !in listeners) listeners.add(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        // With the post-increment, only the start that finds zero counts as coming to the
        // foreground. The list is copied first, so a listener may add others while being told.
        if (started++ == 0) listeners.toList().forEach { it.onForeground() }
    }

    override fun onActivityStopped(activity: Activity) {
        // With the pre-decrement, only the stop that brings the count to zero means background. Of
        // two started activities, the first stop leaves 1 and the second leaves 0.
        if (--started == 0) listeners.toList().forEach { it.onBackground() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val manager by lazy { ForegroundManager() }

        @JvmStatic
        fun getInstance(): ForegroundManager = manager
    }
}
