/*
 * Hosts NewsIndicatorFragment inside Compose through a FragmentContainerView. It adds the fragment
 * with the activity's fragment manager and removes it when the composable leaves. The fragment's
 * userVisibleHint follows the tab state and the activity's lifecycle events.
 */
package cn.com.elrotor.mobile.xhnnews.main.news

import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import cn.com.elrotor.mobile.xhnnews.main.NewsIndicatorFragment

/**
 * The home page's news tab: NewsIndicatorFragment in the activity's fragments. Its current column
 * page is resumed while the tab is the home page's current one and the activity is resumed, and
 * paused otherwise.
 */
@Suppress("DEPRECATION")
@Composable
fun NewsIndicatorComposable(isHomeTab: MutableState<Boolean>, splashActivityLifecycle: State<Lifecycle.Event>) {
    // The context must be a FragmentActivity, or this cast throws.
    val fragmentManager = (LocalContext.current as FragmentActivity).supportFragmentManager
    val fragment = remember { NewsIndicatorFragment() }
    AndroidView(modifier = Modifier.fillMaxSize(), factory = { context ->
        FragmentContainerView(context).apply {
            id = View.generateViewId()
            fragmentManager.beginTransaction().add(id, fragment).commit()
        }
    })
    // Every event but ON_PAUSE or ON_STOP counts as visible: with the home tab current, ON_START
    // or ON_RESUME gives true.
    val visible = isHomeTab.value && splashActivityLifecycle.value != Lifecycle.Event.ON_PAUSE &&
        splashActivityLifecycle.value != Lifecycle.Event.ON_STOP
    LaunchedEffect(visible) {
        // The add is committed asynchronously, so the hint is skipped until the fragment is added.
        // The effect reruns only when visible changes.
        if (fragment.isAdded) fragment.userVisibleHint = visible
    }
    DisposableEffect(fragment) {
        // Allowing state loss keeps the removal from throwing after the activity has saved its
        // state.
        onDispose { fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss() }
    }
}
