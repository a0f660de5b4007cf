/*
 * Loads the splash tasks, rejects duplicate indexes and draws every task's content stacked in one
 * full-size Box. Each task gets the shared SplashViewModel and its own privacy answer.
 */
package cn.com.elrotor.composebase.splashactivity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.composebase.autoservice.VocServiceLoader

/**
 * The launcher: it loads every registered ISplashComposableTask, orders them by index and shows
 * each task's content, later tasks drawn over earlier ones.
 */
class SplashActivity : FragmentActivity() {

    lateinit var tasks: List<ISplashComposableTask>
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tasks = orderByIndex(VocServiceLoader.loadAll(ISplashComposableTask::class.java))
        // ViewModelProvider keeps the same SplashViewModel across configuration changes.
        val viewModel = ViewModelProvider(this)[SplashViewModel::class.java]
        setContent {
            Box(Modifier.fillMaxSize()) {
                // isPrivacyAgreed is read on each recomposition of the Box, not once.
                tasks.forEach { task -> task.content(viewModel, task.isPrivacyAgreed()) }
            }
        }
    }

    companion object {
        /** The tasks sorted by index; throws DuplicateIndexException for a task whose index is already taken. */
        @JvmStatic
        fun orderByIndex(tasks: List<ISplashComposableTask>): List<ISplashComposableTask> {
            val seen = HashSet<Int>()
            // HashSet.add returns false for an index already seen, so indexes 1, 2, 2 throw at the
            // second 2, before any sorting.
            tasks.forEach { if (!seen.add(it.index)) throw DuplicateIndexException(it) }
            return tasks.sortedBy { it.index }
        }
    }
}
