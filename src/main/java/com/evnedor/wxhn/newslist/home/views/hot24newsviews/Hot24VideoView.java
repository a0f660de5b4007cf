/*
 * Shows one video news item in a list: a title, a preview that plays inline when tapped, and a
 * publish time. setData casts the incoming model to Hot24VideoViewModel, binds it, and keeps its
 * inner video model in videoViewModel, which the share handler reads later. Playback goes through
 * the VideoPlayer instance returned by getInstance, which the lifecycle callbacks and a
 * window-visibility change pause, resume or release. These calls therefore act on whatever that
 * player is showing, not on this view alone. stopPlayingVideo posts an event on RxBus, but only
 * once a list position has been set.
 */
package com.evnedor.wxhn.newslist.home.views.hot24newsviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.rxbusevent.video.VideoViewPlayEvent;
import cn.com.elrotor.mobile.common.utils.DateUtil;
import cn.com.elrotor.mobile.video.VideoPlayer;

import com.bumptech.glide.Glide;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemHot24VideoplayNewsBinding;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;
import com.elrotor.xhn.social_sdk_library.CustomShare;

public class Hot24VideoView extends LinearLayout  implements IView<BaseViewModel>, View.OnClickListener {
    public ItemHot24VideoplayNewsBinding binding;
    public Hot24VideoViewModel viewModel;
    public VideoViewModel videoViewModel;
    /**
     * -1 means no position has been set. stopPlayingVideo posts only when this is 0 or more.
     */
    public int positionInRecyclerView = -1;//在列表中的index

    /**
     * Every constructor ends in initView, so binding exists before setData or any click can use
     * it.
     */
    public Hot24VideoView(Context context) {
        super(context);
        initView(context);
    }

    public Hot24VideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Hot24VideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public Hot24VideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    @Override
    public void onPause() {
        // Acts on the shared player instance, so it pauses whatever video is playing, even one
        // started by another item.
        VideoPlayer.getInstance().pause();
    }

    @Override
    public void onResume() {
        VideoPlayer.getInstance().resume();
    }

    @Override
    public void onDestroy() {
        VideoPlayer.getInstance().release();
    }

    @Override
    public void setStyle(int style) {

    }

    public void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false, so the root has no parent yet and addView below
        // attaches it exactly once.
        binding = DataBindingUtil.inflate(inflater, R.layout.item_hot24_videoplay_news, this, false);
        binding.tvTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads viewModel at tap time, so setData must have run first. The title then
                // opens the router of the item passed last.
                IntentUtil.openRouter(v.getContext(), viewModel.videoViewModel.router);
            }
        });
        addView(binding.getRoot());
    }

    public void setPositionInRecyclerView(int position) {
        this.positionInRecyclerView = position;
    }

    public synchronized void stopPlayingVideo() {
        if (positionInRecyclerView >= 0) {
            // Posts -1 as the playing index. A view with no list position posts nothing.
            RxBus.getInstance().post(new VideoViewPlayEvent(-1));
        }
    }

    @Override
    public void onClick(View v) {
        // Only a view with id btn_share triggers sharing, and initView registers this listener on
        // no view. The context is cast to Activity, so the view must be created with an Activity
        // context.
        if (v.getId() == R.id.btn_share) {
            CustomShare.share((Activity) getContext(), videoViewModel.title.toString(), "",videoViewModel.url,"");
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only GONE pauses. INVISIBLE leaves the video playing.
        if (visibility == View.GONE) {
            VideoPlayer.getInstance().pause();
        }
    }

    @Override
    public void setActionListener(IActionListener listener) {
    }

    @Override
    public void setData(BaseViewModel data) {
        // The cast throws ClassCastException for any model that is not a Hot24VideoViewModel.
        viewModel = (Hot24VideoViewModel) data;
        binding.setViewModel(viewModel);
        // Applies the bound values now rather than on the next frame, so they are in place before
        // the manual setup below overwrites or adds to them.
        binding.executePendingBindings();
        videoViewModel = viewModel.videoViewModel;
        // Preview and tap-to-play are set only for a video with a positive duration. Otherwise the
        // title still shows, and the preview and tap-to-play of an earlier item are cleared.
        if (videoViewModel.videoPackage.video != null && videoViewModel.videoPackage.video.duration > 0) {
            binding.tvTitle.setText(videoViewModel.title);
            binding.videoView.setPreData(viewModel.videoViewModel.videoPackage);
            binding.videoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts data again rather than reading the field, so the tap plays the package
                    // of the item that was bound when this listener was created.
                    VideoPlayer.getInstance().play(getContext(), ((Hot24VideoViewModel) data).videoViewModel.videoPackage, binding.videoView,binding.videoContainer,false);
                }
            });
        } else {
            binding.tvTitle.setText(videoViewModel.title);
            Glide.with(getContext()).clear(binding.videoView);
            binding.videoView.setOnClickListener(null);
        }
        // Runs after both branches, so the publish time is refreshed for every item.
        binding.tvTime.setText(DateUtil.formatTime(viewModel.videoViewModel.commonBottomViewModel.publishTime));
    }
}
