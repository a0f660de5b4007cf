/*
 * Checks RxBus delivery: an event posted from a background thread reaches a registered @Subscribe
 * method on the main thread, an event of another type is skipped, and nothing arrives after
 * unregister.
 */
package cn.com.elrotor.composebase.rxbus

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RxBusTest {
    class Ping(val n: Int)

    class Listener {
        val got = ArrayList<String>()

        @Subscribe
        fun onPing(ping: Ping) {
            // Records whether the call ran on the main thread together with the ping number, so
            // one string checks both.
            got += "${Thread.currentThread() == Looper.getMainLooper().thread}:${ping.n}"
        }
    }

    @Test
    fun postedEventsReachSubscribersOnTheMainThreadUntilUnregister() {
        val listener = Listener()
        val bus = RxBus.getInstance()
        bus.register(listener)
        // join makes sure the post has happened before the main looper is idled.
        Thread { bus.post(Ping(1)) }.apply { start(); join() }
        bus.post("not a ping")
        // Deliveries queued to the main looper run only when it is idled, so this runs the Ping(1)
        // and string posts before unregister.
        shadowOf(Looper.getMainLooper()).idle()
        bus.unregister(listener)
        bus.post(Ping(2))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("true:1"), listener.got)
    }
}
