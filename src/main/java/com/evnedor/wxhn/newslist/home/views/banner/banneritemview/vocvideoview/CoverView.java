/*
 * Image view filled through the shared CommonBindingAdapters.loadImage binding.
 */
package com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;

/**
 * The still picture over a banner's video; the player hides it while the video plays.
 */
public class CoverView extends AppCompatImageView {

    /**
     * This two-argument constructor is the one the layout inflater calls, so the view can be
     * declared in XML.
     */
    public CoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(String url, boolean isAd) {
        CommonBindingAdapters.loadImage(this, url);
    }
}
