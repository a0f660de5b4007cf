/*
 * Shows one welcome-ad page in a banner pager by handing a video or an image to the embedded
 * VocVideoView, along with a display time and a callback that moves to the next page. The host
 * calls setDataToView to bind an ad, then resume to start playback and the advance timer, and
 * pause to cancel that timer. Tapping an ad that has a URL logs a welcome_detail event, opens
 * WebPageActivity with that URL and posts an AdClickedEvent on the bus.
 */
package com.evnedor.wxhn.newslist.home.views.ad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemAdBannerLayoutForViewpager2Binding;
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview.VocVideoView;
import com.elrotor.xhn.social_sdk_library.WebPageActivity;

public class AdBannerItemView extends
        BaseNewsListItemView<ItemAdBannerLayoutForViewpager2Binding, Welcome_ad> {
    /**
     * Passed as the delay to VocVideoView, which posts its go-next runnable that many milliseconds
     * after startPlayback.
     */
    public int showTime;
    /**
     * Null when built with the one-argument constructor; the timer then still fires, but nothing
     * advances.
     */
    public VocVideoView.GoNextInterface goNextListener;

    public AdBannerItemView(Context context, int showTime, VocVideoView.GoNextInterface goNextInterface) {
        super(context);
        this.goNextListener = goNextInterface;
        this.showTime = showTime;
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_ad_banner_layout_for_viewpager2;
    }

    @Override
    public void onRootClick(View view) {
        // With a null or empty url nothing is logged or opened, but preventQuickClick below still
        // runs.
        if (getContext() != null && !TextUtils.isEmpty(viewModel.url)) {
            Monitor.getInstance().onEvent("welcome_detail", Monitor.buildParams(new Pair<>("url", viewModel.url)));

            Intent intent = new Intent(getContext(), WebPageActivity.class);
            intent.putExtra("url", viewModel.url);
            intent.putExtra("needSB", false);
            getContext().startActivity(intent);
            // Posted only after startActivity, so subscribers hear of the click once navigation
            // has been requested.
            RxBus.getInstance().post(new AdClickedEvent());
        }
        CommonTools.preventQuickClick(view);
    }

    @Override
    public void setDataToView(Welcome_ad item) {
        dataBinding.setViewModel(item);
        // videoJson only chooses the branch; the URL actually played is videoUrl, passed through
        // Uri.parse and back to a string.
        if (!TextUtils.isEmpty(item.videoJson)) {
            dataBinding.vocVideoView.setVideoData(item.videoCover, Uri.parse(item.videoUrl).toString(), showTime, item.muted, goNextListener);
        } else {
            // An empty video URL makes VocVideoView skip the player and only run the advance
            // timer.
            dataBinding.vocVideoView.setImageData(item.ImageUrl, "", showTime, goNextListener);
        }
    }

    public void pause() {
        dataBinding.vocVideoView.cancelAutoNext();
    }

    public void resume() {
        dataBinding.vocVideoView.startPlayback();
    }

    /**
     * Takes its display time from the stored welcome show-time preference and has no advance
     * callback.
     */
    public AdBannerItemView(Context context) {
        super(context);
        goNextListener = null;
        showTime = SharedPreferencesTools.getWelcomeShowTime();
    }
}
