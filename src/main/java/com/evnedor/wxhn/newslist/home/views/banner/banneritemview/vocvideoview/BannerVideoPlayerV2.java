package com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.common.rxbusevent.video.BannerVideoNextEvent;

/**
 * Plays one banner video at a time in the platform's VideoView, put into the banner's video
 * container; the cover shows again when the video ends (posting BannerVideoNextEvent, which moves
 * the welcome ads on) or another one starts.
 */
public class BannerVideoPlayerV2 {
    private static final BannerVideoPlayerV2 INSTANCE = new BannerVideoPlayerV2();

    private VideoView videoView;
    private View coverView;

    public static BannerVideoPlayerV2 getInstance() {
        return INSTANCE;
    }

    public void play(View coverView, ViewGroup container, String url, boolean muted) {
        release();
        this.coverView = coverView;
        videoView = new VideoView(container.getContext());
        container.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(player -> {
            if (muted) {
                player.setVolume(0f, 0f);
            }
            coverView.setVisibility(View.INVISIBLE);
        });
        videoView.setOnCompletionListener(player -> {
            release();
            RxBus.getInstance().post(new BannerVideoNextEvent());
        });
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    public void release() {
        if (videoView != null) {
            videoView.stopPlayback();
            ((ViewGroup) videoView.getParent()).removeView(videoView);
            coverView.setVisibility(View.VISIBLE);
            videoView = null;
        }
    }
}
