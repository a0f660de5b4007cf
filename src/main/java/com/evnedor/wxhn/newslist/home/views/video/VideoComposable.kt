/*
 * Registers a news-list renderer for VideoViewModel items through AutoService, so it can be found
 * by service loading. It reports the view model's class name as its type, draws each item with
 * renderVideo on a white background and, with needHandleOnDestroy true by default, releases
 * playback in onDestroy.
 */
package com.evnedor.wxhn.newslist.home.views.video

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.mobile.video.VideoPlayer
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class VideoComposable(override val needHandleOnDestroy: Boolean = true) :
    INewsListComposableService<VideoViewModel> {
    /**
     * Compose packs a color into a ULong, so the packed value is converted to Long here.
     */
    override val backgroundColor: Long = Color.White.value.toLong()
    override val content: @Composable VideoViewModel.() -> Unit = {
        renderVideo(item = this)
    }

    override fun getType(): String {
        return VideoViewModel::class.java.name
    }

    // Stops the shared player if it is still playing this item's video
    override fun onDestroy(item: VideoViewModel) {
        VideoPlayer.getInstance().stopIfPlayingUrl(item.videoPackage.video.url)
    }
}
