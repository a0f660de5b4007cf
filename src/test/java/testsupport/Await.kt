package testsupport

import android.os.Looper
import newsserver.NewsServer
import cn.com.elrotor.mobile.network.ServerConfig
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, its clock going with the real one, until [done] holds, for at most [seconds]. */
fun awaitUntil(seconds: Int = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        check(System.currentTimeMillis() < end) { "condition not met within $seconds s" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}

/** Starts the news server stand-in and points the app at it. */
fun startNewsServer(): NewsServer = NewsServer(NewsServer.DEFAULT_DATA).start().also {
    System.setProperty(ServerConfig.PROPERTY, it.url())
}
