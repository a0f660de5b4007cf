/*
 * Shows a small floating hotspot picture that hides while a list scrolls and comes back after a
 * pause. The constructor registers the view on RxBus. Each ListScrollEvent plays the hide
 * animation if the picture is shown and restarts a two-second timer, whose finish plays the show
 * animation. The shown flag records which animation ran last so neither one repeats. unregister
 * cancels the timer and the subscription.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import cn.com.elrotor.composebase.newslist.basenewslist.events.send.ListScrollEvent
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import cn.com.elrotor.mobile.xhnnews.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class HotspotSmallView : FrameLayout {

    private lateinit var imageView: ImageView

    private lateinit var showAnimation: Animation
    private lateinit var hideAnimation: Animation
    /**
     * Despite its name, this timer brings the picture back when it finishes.
     */
    private var hideTimer: CountDownTimer? = null

    @kotlin.jvm.JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
            context, attrs, defStyleAttr
    ) {
        View.inflate(context, R.layout.hotpot_small_view_layout, this)

        imageView = findViewById<ImageView>(R.id.ivHotpot)!!
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.hotpot_anim_show)
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.hotpot_anim_hide)
        // fillAfter keeps the final transform once an animation ends, so the image stays in its
        // hidden or shown position.
        showAnimation.fillAfter = true
        hideAnimation.fillAfter = true
        // The subscription stays in place until unregister is called.
        RxBus.getInstance().register(this)
    }

    fun unregister() {
        cancelTimer()
        RxBus.getInstance().unregister(this)
    }

    @Subscribe
    fun onListScroll(listScrollEvent: ListScrollEvent) {
        hideWithAnimation()
        startAutoHideTimer()
    }

    private fun hideWithAnimation() {
        if (shown) {
            imageView.startAnimation(hideAnimation)
            shown = false
        }
    }

    @SuppressLint("CheckResult")
    fun bindData(data: Huodong) {
        val options = RequestOptions()
        options.placeholder(R.drawable.default_pic)
        options.error(R.drawable.default_pic)
        options.centerCrop()
        Glide.with(context).asDrawable().load(data.small.pic).into(object : SimpleTarget<Drawable?>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                imageView.setImageDrawable(resource)
            }
        })
        // A tap opens the small item's router target and logs huodong_small_view with its ID and
        // url.
        imageView.setOnClickListener { view: View? ->
            IntentUtil.openRouter(context, data.small.router)
            Monitor.getInstance().onEvent("huodong_small_view", Monitor.buildParams(Pair("id", data.small.ID), Pair("url", data.small.url)))
        }
        // The view becomes visible right away, before Glide delivers the drawable.
        visibility = VISIBLE
    }

    private fun showWithAnimation() {
        if (!shown) {
            imageView.startAnimation(showAnimation)
            shown = true
            cancelTimer()
        }
    }

    fun startAutoHideTimer() {
        cancelTimer()
        // Runs for 2000 ms in total. The 1000 ms ticks are ignored, and only onFinish acts.
        hideTimer = object : CountDownTimer((2 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                showWithAnimation()
            }
        }
        hideTimer?.start()
    }

    private fun cancelTimer() {
        if (hideTimer != null) {
            hideTimer?.cancel()
            hideTimer = null
        }
    }

    /**
     * Starts as true because the view first appears without any show animation.
     */
    private var shown = true

    fun isShow(): Boolean {
        return shown
    }

    /**
     * Changes only the flag, with no animation. The next scroll event or timer acts on this value.
     */
    fun setShow(shown: Boolean) {
        this.shown = shown
    }
}
