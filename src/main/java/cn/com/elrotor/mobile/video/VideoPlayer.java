/*
 * Keeps a single shared player. Each play call first releases any current VideoView, then adds a
 * new one to the given container, starts loading the URL, and hides the cover once the media is
 * prepared. The fields videoView, coverView and url describe the one active playback and are
 * cleared together by release. Every stop path (completion, reset, stopIfPlayingUrl) goes through
 * release. Calls touch views, so they belong on the main thread.
 */
package cn.com.elrotor.mobile.video;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Plays one list video at a time in the platform's VideoView, put into the row's video container
 * over its cover; the cover shows again when the video ends or is stopped.
 */
public class VideoPlayer {
    private static final VideoPlayer INSTANCE = new VideoPlayer();

    private VideoView videoView;
    private View coverView;
    private String url;

    public static VideoPlayer getInstance() {
        return INSTANCE;
    }

    public void play(Context context, VideoPackage videoPackage, View coverView, ViewGroup container, boolean muted) {
        play(coverView, container, videoPackage.video.url, muted);
    }

    public void play(View coverView, ViewGroup container, String url, boolean muted) {
        // Releasing first keeps at most one VideoView alive and restores the previous row's cover
        // before this one takes over.
        release();
        this.coverView = coverView;
        this.url = url;
        videoView = new VideoView(container.getContext());
        container.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The cover stays visible until the media is prepared, so the row shows its cover rather
        // than an empty view while loading; muting sets both channels to 0.
        videoView.setOnPreparedListener(player -> {
            if (muted) {
                player.setVolume(0f, 0f);
            }
            coverView.setVisibility(View.INVISIBLE);
        });
        videoView.setOnCompletionListener(player -> onEnded());
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    /** The video played to its end: the cover shows again. */
    protected void onEnded() {
        release();
    }

    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    /** The address of the video playing (or paused), null when none is. */
    public String getPlayingUrl() {
        // Paused playback still counts here, since only release clears videoView.
        return videoView != null ? url : null;
    }

    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void resume() {
        if (videoView != null) {
            videoView.start();
        }
    }

    public void stopIfPlayingUrl(String url) {
        if (url != null && url.equals(getPlayingUrl())) {
            release();
        }
    }

    public void reset() {
        release();
    }

    public void release() {
        // Does nothing when nothing plays, so it may be called repeatedly. Otherwise it stops
        // playback, detaches the view from its container and shows the cover again. It then clears
        // the state, so getPlayingUrl returns null.
        if (videoView != null) {
            videoView.stopPlayback();
            ((ViewGroup) videoView.getParent()).removeView(videoView);
            coverView.setVisibility(View.VISIBLE);
            videoView = null;
            url = null;
        }
    }
}
