/*
 * A LinearLayout that holds a cover image and a video container, plays banner or ad video through
 * one of two shared players, and fires a go-next callback after a delay. Callers first set content
 * with setVideoData or setImageData, which store the URL, mute flag, delay and listener and load
 * the cover. startPlayback then uses that state to start a player, and it posts goNextRunnable
 * when there is no video or auto-play is off. cancelAutoNext removes that post. The isAd flag, set
 * at construction, chooses AdVideoPlayer or BannerVideoPlayerV2 and is also passed to cover
 * loading.
 */
package com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.common.utils.CommonTools;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.VocVideoViewBinding;
import com.evnedor.wxhn.newslist.home.views.ad.AdVideoPlayer;

import java.lang.reflect.Field;

public class VocVideoView extends LinearLayout {
    public String videoUrl;
    public boolean muted;
    public boolean isAd;
    public VocVideoViewBinding binding;
    public GoNextInterface goNextListener;
    public int delay;
    /**
     * The listener is read when the runnable fires, so clearing goNextListener turns an already
     * pending post into a no-op.
     */
    public Runnable goNextRunnable = new Runnable() {
        @Override
        public void run() {
            if (goNextListener != null) {
                goNextListener.goNext();
            }
        }
    };

    /**
     * Reports only BannerVideoPlayerV2, so ad playback through AdVideoPlayer is not counted.
     */
    public static boolean isPlaying() {
        return BannerVideoPlayerV2.getInstance().isPlaying();
    }

    public void detachFromWindow() {
        // 通过反射清空 mParent 后再手动调用 onDetachedFromWindow
        try {
            Field mParent = View.class.getDeclaredField("mParent");
            mParent.setAccessible(true);
            try {
                mParent.set(this, null);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // Reflection failures are only printed; the detach callback and the listener reset still
        // run.
        super.onDetachedFromWindow();
        goNextListener = null;
    }

    public VocVideoView(Context context) {
        super(context);
        initView();
    }

    public VocVideoView(Context context, boolean isAd) {
        super(context);
        this.isAd = isAd;
        initView();
    }

    public VocVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VocVideoView(Context context, AttributeSet attrs, boolean isAd) {
        super(context, attrs);
        this.isAd = isAd;
        initView();
    }

    public VocVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public VocVideoView(Context context, AttributeSet attrs, int defStyle, boolean isAd) {
        super(context, attrs, defStyle);
        this.isAd = isAd;
        initView();
    }

    /**
     * Declared final because every constructor calls it. The layout is inflated with attachToRoot
     * false and its root is then added as a child of this view.
     */
    public final void initView() {
        binding = DataBindingUtil.inflate((LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.voc_video_view, this, false);
        addView(binding.getRoot());
    }

    public void setVideoData(String framePic, String url, int delay, int muted, GoNextInterface goNextInterface) {
        this.delay = delay;
        this.goNextListener = goNextInterface;
        // A value of 1 mutes playback; 0 or any other value leaves the sound on.
        this.muted = muted == 1;
        this.videoUrl = url;
        binding.coverView.loadImage(framePic, isAd);
    }

    public void setImageData(String imageUrl, String url, int delay, GoNextInterface goNextInterface) {
        this.delay = delay;
        this.goNextListener = goNextInterface;
        // Image mode is always muted, even when a non-empty URL, such as a banner mini video, will
        // still be played.
        this.muted = true;
        this.videoUrl = url;
        binding.coverView.loadImage(imageUrl, isAd);
    }

    public void startPlayback() {
        // getContext() must be an Activity or the cast throws. A player starts only while that
        // activity is not finishing and the URL is non-empty.
        if (!CommonTools.isActivityFinished((Activity) getContext()) && !TextUtils.isEmpty(videoUrl)) {
            if (isAd) {
                // Ads on big screens start no player at all.
                if (!Tools.isBigScreen())
                    AdVideoPlayer.getInstance().play(binding.coverView, binding.videoContainer, videoUrl, muted);
            } else {
                BannerVideoPlayerV2.getInstance().play(binding.coverView, binding.videoContainer, videoUrl, muted);
            }
        }
        // For example, with an empty URL and a delay of 3000, goNext runs after 3 seconds; with a
        // video URL and auto-play on, no timer is posted here.
        if (TextUtils.isEmpty(videoUrl) || !SharedPreferencesTools.getAutoPlayVideo()) {
            // Clearing any earlier post first keeps repeated startPlayback calls from queuing
            // several advances.
            removeCallbacks(goNextRunnable);
            postDelayed(goNextRunnable, delay);
        }
    }

    public void cancelAutoNext() {
        removeCallbacks(goNextRunnable);
    }

    public interface GoNextInterface {
        void goNext();
    }

}
