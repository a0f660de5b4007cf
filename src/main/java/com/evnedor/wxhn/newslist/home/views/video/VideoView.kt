/*
 * Lays out a list video in code: a title, a frame holding the cover with the length over its
 * bottom-right corner, and a Compose bar below. setData must run before any tap or lifecycle call,
 * because item is lateinit. Playback goes through the shared VideoPlayer.getInstance(), so
 * onResume and onPause act only when that player's URL is this item's.
 */
package com.evnedor.wxhn.newslist.home.views.video

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import cn.com.elrotor.mobile.base.widget.VocTextView
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.video.VideoPlayer
import com.bumptech.glide.Glide
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.video.compose_video.VideoComposableLambda

/**
 * A list video: its title (opens the item), its cover with the length (plays it in place through
 * the shared VideoPlayer), and the like and share buttons.
 */
open class VideoView(context: Context, isSmallStyle: Boolean) : LinearLayout(context) {
    val titleView = VocTextView(context)
    val coverView = ImageView(context)
    val durationView = TextView(context)
    val videoContainer = FrameLayout(context)
    private val bottomBar = ComposeView(context)
    /**
     * Reading item before setData throws, so taps and onResume or onPause need a bound view.
     */
    lateinit var item: VideoViewModel

    init {
        orientation = VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.x12)
        setPadding(padding, padding, padding, padding)
        titleView.textSize = 17f
        coverView.scaleType = ImageView.ScaleType.CENTER_CROP
        coverView.setBackgroundColor(0xFFDDE3EA.toInt())
        durationView.setTextColor(0xFFFFFFFF.toInt())
        durationView.setBackgroundColor(0x99000000.toInt())
        addView(titleView)
        // Cover first and duration second, so the duration text draws on top of the cover.
        videoContainer.addView(coverView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        videoContainer.addView(durationView, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.END or android.view.Gravity.BOTTOM))
        // The frame's height comes from a fixed dimension resource; only its width follows the
        // parent.
        addView(videoContainer, LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.video_height)))
        addView(bottomBar)
        titleView.setOnClickListener { IntentUtil.openRouter(context, item.router) }
        coverView.setOnClickListener { startPlay() }
    }

    fun setData(item: VideoViewModel) {
        this.item = item
        titleView.text = item.title
        titleView.setReadHistoryBindingNewsId(item.newsId, item.newsListString, item.isHistory)
        Glide.with(context).load(item.pic).into(coverView)
        // A missing video counts as 0, which hides the length; 125.7 seconds is truncated to 125
        // before formatting.
        val duration = item.videoPackage.video?.duration ?: 0f
        durationView.visibility = if (duration > 0) View.VISIBLE else View.GONE
        durationView.text = DateUtil.formatDuration(duration.toInt())
        // setContent replaces the bar on every bind, so a recycled view shows the new item's bar.
        bottomBar.setContent { VideoComposableLambda.instance(item) }
    }

    open fun startPlay() {
        // The cover and frame are handed over, so the player plays inside this row.
        VideoPlayer.getInstance().play(context, item.videoPackage, coverView, videoContainer, false)
        // Then runs the title's mockPerformClick, as the subclass also does after opening the
        // page.
        titleView.mockPerformClick()
    }

    /**
     * The URL check keeps a row from resuming a video that another row started on the shared
     * player.
     */
    fun onResume() {
        if (VideoPlayer.getInstance().playingUrl == item.videoPackage.video?.url) VideoPlayer.getInstance().resume()
    }

    /**
     * Same check, so scrolling one row away does not pause another row's video.
     */
    fun onPause() {
        if (VideoPlayer.getInstance().playingUrl == item.videoPackage.video?.url) VideoPlayer.getInstance().pause()
    }
}
