/*
 * Binds a ZhuantiTextViewModel to a single-picture row with a title, class name, picture, optional
 * publish time and optional duration badge, and a tap opens the item's router. setDataToView
 * writes each view on every call and uses GONE or VISIBLE for the optional parts, so a view that
 * is bound again shows nothing left from its earlier item. Taps reach IntentUtil.openRouter with
 * viewModel.router through onRootClick and through a root listener installed at the end of
 * setDataToView, and each tap then calls mockPerformClick on the title.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.DateUtil;

import com.bumptech.glide.Glide;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemSubZhuantiSingleHorViewBinding;
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

public class ZhuantiSubSingleHorView
        extends BaseNewsListItemView<ItemSubZhuantiSingleHorViewBinding, ZhuantiTextViewModel> {

    public ZhuantiSubSingleHorView(Context context) {
        super(context);
    }

    @Override
    public void onRootClick(View view) {
        IntentUtil.openRouter(view.getContext(), viewModel.router);
        dataBinding.title.mockPerformClick();
    }

    public ZhuantiSubSingleHorView(Context context, boolean shouCang) {
        super(context, shouCang);
    }

    @Override
    public void setDataToView(ZhuantiTextViewModel bindingData) {
        dataBinding.title.setText(bindingData.title);
        dataBinding.className.setText(bindingData.getClass_name());
        // Glide replaces any earlier load on the same ImageView, so a rebound view switches to the
        // new picture once it arrives.
        Glide.with(getContext()).load(bindingData.getPicture_url()).into(dataBinding.image);
        String publishTime = DateUtil.formatPublishTime(bindingData.getPublish_time());
        // When the formatter yields an empty string, the label is set to GONE so it takes no
        // space.
        if (TextUtils.isEmpty(publishTime)) {
            dataBinding.publishTime.setVisibility(GONE);
        } else {
            dataBinding.publishTime.setVisibility(VISIBLE);
            dataBinding.publishTime.setText(publishTime);
        }
        dataBinding.title.setReadHistoryBindingNewsId(bindingData.getTid(), bindingData.newsListString, bindingData.isHistory);
        // The duration badge is hidden, then shown only for the two view model types below.
        dataBinding.durationLayout.setVisibility(GONE);
        try {
            if (bindingData.viewModel != null && bindingData.viewModel instanceof VideoViewModel) {
                VideoViewModel videoViewModel = (VideoViewModel) bindingData.viewModel;
                // Only a positive duration shows the badge, and the double is truncated to whole
                // seconds before formatting, so 125.9 is formatted as 125.
                if (videoViewModel.videoPackage != null && videoViewModel.videoPackage.video != null && videoViewModel.videoPackage.video.duration > 0) {
                    dataBinding.durationLayout.setVisibility(VISIBLE);
                    int totalSeconds = (int) videoViewModel.videoPackage.video.duration;
                    dataBinding.duration.setText(DateUtil.formatDuration(totalSeconds));
                } else {
                    dataBinding.durationLayout.setVisibility(GONE);
                }
            }

            if (bindingData.viewModel instanceof NewsNormalViewModel) {
                NewsNormalViewModel newsNormalViewModel = (NewsNormalViewModel) bindingData.viewModel;
                // The string is displayed unchanged, and null, empty or "0" keep the badge hidden;
                // "00:45" would be shown as it is.
                if (newsNormalViewModel.videoDuration != null && !newsNormalViewModel.videoDuration.isEmpty() && !newsNormalViewModel.videoDuration.equalsIgnoreCase("0")) {
                    dataBinding.durationLayout.setVisibility(VISIBLE);
                    dataBinding.duration.setText(newsNormalViewModel.videoDuration);
                } else {
                    dataBinding.durationLayout.setVisibility(GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Because the listener is set after the try block, a tap still opens the router even when
        // a duration branch throws. It reads viewModel when tapped, not the bindingData passed in.
        dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openRouter(v.getContext(), viewModel.router);
                dataBinding.title.mockPerformClick();
            }
        });
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_sub_zhuanti_single_hor_view;
    }
}
