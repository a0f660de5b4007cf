/*
 * Kotlin object that forwards play and release to a BannerVideoPlayerV2 it creates itself, apart
 * from that class's getInstance() object.
 */
package com.evnedor.wxhn.newslist.home.views.ad

import android.view.View
import android.view.ViewGroup
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview.BannerVideoPlayerV2

/**
 * Plays the welcome ad's video, one at a time, as the banner player does.
 */
object AdVideoPlayer {
    private val player = BannerVideoPlayerV2()

    /**
     * The getter is named instance() on the JVM because its default name, getInstance, would clash
     * with the static method below.
     */
    val instance: AdVideoPlayer
        @JvmName("instance") get() = this

    @JvmStatic
    fun getInstance(): AdVideoPlayer = this

    fun play(coverView: View, videoContainer: ViewGroup, url: String, muted: Boolean) {
        player.play(coverView, videoContainer, url, muted)
    }

    fun release() {
        player.release()
    }
}
