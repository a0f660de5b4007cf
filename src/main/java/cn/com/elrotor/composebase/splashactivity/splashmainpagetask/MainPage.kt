/*
 * Shows the welcome view until that view writes 1 into the state it is handed, then runs the
 * end-of-welcome steps once and shows the home page. Because the view holds the MutableIntState
 * itself, the change to 1 recomposes MainPage into the home branch. The home page receives the
 * lifecycle events of the page's owner as state.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance
import cn.com.elrotor.mobile.common.rxbusevent.AdFinishEvent
import cn.com.elrotor.mobile.wxhn.ad.view.WelcomeView
import cn.com.elrotor.mobile.xhnnews.main.home.HomePageComposable
import com.evnedor.wxhn.newslist.home.views.ad.AdVideoPlayer

/**
 * The program after the splash: the welcome ads (WelcomeView, once the welcome ads have been asked
 * for), then the home page, selected, following the splash activity's lifecycle. When the welcome
 * sets its state to 1 it is over: as WelcomeFragment does, the first start is marked done,
 * AdFinishEvent is posted and the ad player is released.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MainPage(viewModel: SplashViewModel, isPrivacyAgreed: Boolean) {
    val welcomeState = remember { mutableIntStateOf(0) }
    if (welcomeState.intValue != 1) {
        // The welcome view is drawn when the welcome data has loaded or on the first start;
        // otherwise this branch draws nothing.
        if (WelcomeInstance.getInstance().loaded.value || SharedPreferencesTools.getIsFirst()) {
            AndroidView(modifier = Modifier.fillMaxSize(), factory = { WelcomeView(it, welcomeState) })
        }
        return
    }
    // Keyed on Unit, these steps run once when the home branch first composes: the first start is
    // marked done, AdFinishEvent listeners are told, and the ad player is released.
    LaunchedEffect(Unit) {
        SharedPreferencesTools.setIsFirst()
        RxBus.getInstance().post(AdFinishEvent())
        AdVideoPlayer.getInstance().release()
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts at ON_RESUME so the home page counts as shown until the observer reports; adding the
    // observer replays events up to the current state.
    val lifecycleEvent = remember { mutableStateOf(Lifecycle.Event.ON_RESUME) }
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> lifecycleEvent.value = event }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    HomePageComposable(remember { mutableStateOf(true) }, lifecycleEvent)
}
