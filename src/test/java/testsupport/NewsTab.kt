/*
 * showNewsTab hosts NewsIndicatorComposable in a plain FragmentActivity and waits until it has
 * added its NewsIndicatorFragment. The controller is returned alongside the fragment, so a test
 * can move the host through its lifecycle.
 */
package testsupport

import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import cn.com.elrotor.mobile.xhnnews.main.NewsIndicatorFragment
import cn.com.elrotor.mobile.xhnnews.main.news.NewsIndicatorComposable
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The home page's news tab, shown in an activity as the home page shows it, with its fragment. */
fun showNewsTab(): Pair<ActivityController<FragmentActivity>, NewsIndicatorFragment> {
    val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    // The composable receives true and ON_RESUME from the start.
    host.get().setContent { NewsIndicatorComposable(mutableStateOf(true), mutableStateOf(Lifecycle.Event.ON_RESUME)) }
    // This uses awaitUntil's default limit of 30 s.
    awaitUntil { host.get().supportFragmentManager.fragments.any { it is NewsIndicatorFragment } }
    return host to host.get().supportFragmentManager.fragments.first { it is NewsIndicatorFragment } as NewsIndicatorFragment
}
