/*
 * Subclass of VideoPlayer whose only change is to announce each finished video over RxBus.
 */
package com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.common.rxbusevent.video.BannerVideoNextEvent;
import cn.com.elrotor.mobile.video.VideoPlayer;

/**
 * Plays one banner video at a time, as the list's VideoPlayer does, in its own instance; a video
 * that ends posts BannerVideoNextEvent, which moves the welcome ads on.
 */
public class BannerVideoPlayerV2 extends VideoPlayer {
    /**
     * Created eagerly and shared; other code may still construct its own player, as AdVideoPlayer
     * does.
     */
    private static final BannerVideoPlayerV2 INSTANCE = new BannerVideoPlayerV2();

    public static BannerVideoPlayerV2 getInstance() {
        return INSTANCE;
    }

    @Override
    protected void onEnded() {
        // The base end-of-video handling runs first, and the event is posted only after it
        // returns.
        super.onEnded();
        RxBus.getInstance().post(new BannerVideoNextEvent());
    }
}
