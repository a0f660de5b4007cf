/*
 * run starts SplashActivity, then lets awaitUntil step the main looper in 20 ms ticks and draws
 * the decor view into one bitmap on each tick. print runs once after the first second and again at
 * the end, and the last drawn frame is written out as a PNG. print gathers text through collect,
 * which walks the View tree for TextViews and, at each Compose root, hands over to semantics,
 * which walks the unmerged semantics tree. The news server comes from a class rule, so it is
 * running and its URL is already set as a system property before run begins.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import cn.com.elrotor.composebase.splashactivity.SplashActivity
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.awaitUntil
import testsupport.NewsServerRule
import java.io.File

/**
 * The start command (see README): runs the launcher on the Robolectric host against the news
 * server stand-in, drives the main looper for start.seconds of the app's own clock, prints what
 * the screen shows and saves a screenshot to target/start-screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        @get:ClassRule @JvmStatic val news = NewsServerRule()
        private val server get() = news.server
    }

    @Test
    fun run() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val seconds = System.getProperty("start.seconds", "10").toInt()
        val start = SystemClock.uptimeMillis() // the app's own clock: the main looper's, which each tick moves 20 ms
        val root = activity.window.decorView
        // The bitmap is sized once, from the decor view as setup left it. coerceAtLeast(1) keeps
        // createBitmap from getting a zero width or height, which it rejects with an exception.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // This keeps the one-second print to a single call. print always returns true, so the
        // first call sets it.
        var shown = false
        println("== ${activity.javaClass.simpleName}: ${activity.tasks.size} splash task(s); server ${server.url()}")
        // The limit is in real time and is ten times the app's seconds, so start.seconds 10 gives
        // up to 100 s before awaitUntil throws.
        awaitUntil(seconds * 10) { // real time: a busy machine's ticks cost more than 20 ms
            // drawn each tick as a device draws each frame: Compose lays out the views in its pages as it draws
            root.draw(Canvas(bitmap))
            if (!shown && SystemClock.uptimeMillis() - start > 1000) shown = print(root, "after 1 s")
            // The loop ends once the app clock has moved seconds*1000 ms, for example 10 000 ms,
            // which is about 500 ticks of 20 ms.
            SystemClock.uptimeMillis() - start >= seconds * 1000L
        }
        print(root, "after $seconds s")
        root.draw(Canvas(bitmap))
        // The path is relative, so the file lands under the working directory of the run. The
        // target folder must already exist, or outputStream throws.
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    private fun print(root: View, title: String): Boolean {
        val texts = ArrayList<String>()
        collect(root, texts)
        println("-- $title:\n" + if (texts.isEmpty()) "(no text on screen)" else texts.joinToString("\n"))
        // It returns true only so that run can store the result in shown.
        return true
    }

    private fun collect(view: View, texts: MutableList<String>) {
        // A view that is INVISIBLE or GONE skips its whole subtree, children included.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        // Text drawn by Compose is not held in TextViews, so a Compose host is read through its
        // semantics tree as well.
        if (view is RootForTest) semantics(view.semanticsOwner.unmergedRootSemanticsNode, texts)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }

    private fun semantics(node: SemanticsNode, texts: MutableList<String>) {
        // A node may hold several text parts, and each part becomes its own printed line.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.children.forEach { semantics(it, texts) }
    }
}
