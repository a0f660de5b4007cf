/*
 * Lays out a right-aligned row, the like control then the share button, with 16 scaled dp between
 * them.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import cn.com.elrotor.composebase.dimen.scaledDp
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/** The bar under a list video: its likes, then the share button (with the favourite option). */
@Composable
fun VideoComposable(videoViewModel: VideoViewModel) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 6.scaledDp),
        horizontalArrangement = Arrangement.spacedBy(16.scaledDp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Null newsId and support become empty strings, so the like control always gets non-null
        // text.
        ListZanComposable(Modifier.testTag("zan"), videoViewModel.newsId ?: "", videoViewModel.support ?: "")
        // The share button is sized 16 scaled dp and receives the whole model rather than single
        // fields; the test tags let UI tests find each control.
        ShareButtonComposable(Modifier.testTag("share").size(16.scaledDp), videoViewModel)
    }
}
