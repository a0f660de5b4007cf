/*
 * Keeps the title, video container, video cover, time and share button views for the
 * Hot24VideoViewModel type. It declares no bind of its own, so filling these views and handling
 * the share click fall to code that holds the binding.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.elrotor.mobile.video.VideoCoverView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.hot24newsviews.Hot24VideoViewModel;

/** Binding for item_hot24_videoplay_news (normally generated): its views and what it shows of its Hot24VideoViewModel. */
public class ItemHot24VideoplayNewsBinding extends ViewModelBinding<Hot24VideoViewModel> {
    public final TextView tvTitle;
    public final FrameLayout videoContainer;
    public final VideoCoverView videoView;
    public final TextView tvTime;
    public final View btnShare;

    public ItemHot24VideoplayNewsBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // All five views are looked up once here, and the fields are final.
        super(bindingComponent, root);
        tvTitle = view(R.id.tv_title);
        videoContainer = view(R.id.video_container);
        videoView = view(R.id.video_view);
        tvTime = view(R.id.tv_time);
        btnShare = view(R.id.btn_share);
    }
}
