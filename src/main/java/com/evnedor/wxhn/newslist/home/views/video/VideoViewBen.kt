/*
 * A video row whose cover tap opens the item's route, as the title does, instead of playing in
 * place.
 */
package com.evnedor.wxhn.newslist.home.views.video

import android.content.Context
import cn.com.elrotor.mobile.common.router.IntentUtil

/** A list video of the video build: a tap on it opens its video page instead of playing in place. */
class VideoViewBen(context: Context, isSmallStyle: Boolean) : VideoView(context, isSmallStyle) {
    /**
     * Does not call the base method, so the shared VideoPlayer is never started from this row.
     */
    override fun startPlay() {
        IntentUtil.openRouter(context, item.router)
        titleView.mockPerformClick()
    }
}
