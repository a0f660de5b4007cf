/*
 * Holds one composable lambda that draws VideoComposable for a given VideoViewModel, so callers
 * can pass the drawing as a value.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.compose.runtime.Composable
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * 以视频条目数据绘制 VideoComposable 的 lambda
 */
object VideoComposableLambda {
    val instance: @Composable (
        videoViewModel: VideoViewModel
    ) -> Unit = {
        com.evnedor.wxhn.newslist.home.views.video.compose_video.VideoComposable(
            it,
        )
    }
}
