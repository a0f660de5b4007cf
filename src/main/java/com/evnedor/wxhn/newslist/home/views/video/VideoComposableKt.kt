/*
 * Embeds a classic Android video view in Compose and drives it from the item's observable state.
 * The factory picks VideoViewBen or VideoView from a boolean resource and benType. The update
 * callback hands the created view to a remembered variable so the effect can reach it. Whenever
 * lifecycle status, first-visible flag or offset changes, the effect forwards resume or pause to
 * that view. It then either auto-starts playback or stops the shared player, depending on the
 * autoplay setting.
 */
package com.evnedor.wxhn.newslist.home.views.video

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.video.VideoPlayer
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview.VocVideoView

const val composableName = "VideoComposable"

@Composable
fun renderVideo(item: VideoViewModel) {
    val context = LocalContext.current
    // The placeholder View only fills the slot until update runs after the factory and replaces it
    // with the created video view.
    var videoView: View = remember {
        View(context)
    }
    AndroidView(factory = { ctx ->
        if (BaseApplication.INSTANCE!!.resources.getBoolean(R.bool.isBenShiPin) && item.benType != 1) {
            VideoViewBen(ctx, false).apply {
                setData(item)
            }
        } else {
            VideoView(ctx, false).apply {
                setData(item)
            }
        }
    }, update = {
        videoView = it
    })
    // Offset is a key, so scrolling alone reruns this block even when status and visibility stay
    // the same.
    LaunchedEffect(
        key1 = item.composableStatus.value,
        key2 = item.isFirstCompletelyVisibleItemInLazyColumn.value,
        key3 = item.offsetOfItem.value
    ) {
        when (item.composableStatus.value) {
            ComposableStatus.ON_RESUMED -> {
                if (BaseApplication.INSTANCE!!.resources.getBoolean(R.bool.isBenShiPin) && item.benType == 0) {
                    (videoView as VideoViewBen).onResume()
                } else {
                    (videoView as VideoView).onResume()
                }
            }
            ComposableStatus.ON_PAUSED -> {
                if (BaseApplication.INSTANCE!!.resources.getBoolean(R.bool.isBenShiPin) && item.benType == 0) {
                    (videoView as VideoViewBen).onPause()
                } else {
                    (videoView as VideoView).onPause()
                }
            }
            else -> {
            }
        }
        //首先根据设置 判断是否自动播放
        if (SharedPreferencesTools.getAutoPlayVideo()) {
            //然后根据当前 Composable 滑动处于第一位置布局可见 、且 Composable 处于 onResume 的情况下触发自动播放
            if ((item.isFirstCompletelyVisibleItemInLazyColumn.value == true) && ((item.composableStatus.value == ComposableStatus.ON_RESUMED))) {
                // Autoplay runs only for a VideoView, only when no VocVideoView is playing, and
                // only after the list has scrolled since resume. A VideoViewBen is never started
                // here.
                if (videoView !is VideoView) {

                } else if (!VocVideoView.isPlaying() && item.isListScrolledAfterResume.value == true) {
                    (videoView as VideoView).startPlay()
                }
            }

        } else {
            // With autoplay off, every rerun stops this item's video in the shared player.
            VideoPlayer.getInstance().stopIfPlayingUrl(item.videoPackage.video?.url)
        }
    }
}
