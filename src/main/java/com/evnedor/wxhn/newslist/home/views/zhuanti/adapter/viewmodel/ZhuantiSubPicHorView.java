/*
 * Binds a ZhuantiTextViewModel to a row with a title, class name, picture, optional publish time
 * and optional duration badge, and opens the item's router when the row is tapped. setDataToView
 * writes every view on each call and sets each optional element to VISIBLE or GONE explicitly, so
 * nothing from an earlier bind of the same view carries over. A tap can arrive through onRootClick
 * or through the root listener that setDataToView installs, and both open viewModel.router and
 * then call mockPerformClick on the title.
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
import com.evnedor.wxhn.newslist.databinding.ItemSubZhuantiPicHorViewBinding;
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

public class ZhuantiSubPicHorView
        extends BaseNewsListItemView<ItemSubZhuantiPicHorViewBinding, ZhuantiTextViewModel> {
    public ZhuantiSubPicHorView(Context context) {
        super(context);
    }

    @Override
    public void onRootClick(View view) {
        IntentUtil.openRouter(view.getContext(), viewModel.router);
        dataBinding.title.mockPerformClick();
    }

    public ZhuantiSubPicHorView(Context context, boolean shouCang) {
        super(context, shouCang);
    }

    @Override
    public void setDataToView(ZhuantiTextViewModel bindingData) {
        dataBinding.title.setText(bindingData.title);
        dataBinding.className.setText(bindingData.getClass_name());
        // Glide loads the picture asynchronously and replaces any earlier request aimed at the
        // same ImageView, so a view that is bound again ends up showing the new picture.
        Glide.with(getContext()).load(bindingData.getPicture_url()).into(dataBinding.image);
        String publishTime = DateUtil.formatPublishTime(bindingData.getPublish_time());
        // An empty formatted time hides the label with GONE, so it takes no space instead of
        // leaving a blank gap.
        if (TextUtils.isEmpty(publishTime)) {
            dataBinding.publishTime.setVisibility(GONE);
        } else {
            dataBinding.publishTime.setVisibility(VISIBLE);
            dataBinding.publishTime.setText(publishTime);
        }
        dataBinding.title.setReadHistoryBindingNewsId(bindingData.getTid(), bindingData.newsListString, bindingData.isHistory);
        // The listener reads the base class's viewModel at tap time, not the bindingData passed
        // here, and a new listener replaces the old one on every bind.
        dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openRouter(v.getContext(), viewModel.router);
                dataBinding.title.mockPerformClick();
            }
        });
        // The badge is hidden, then shown only for VideoViewModel or NewsNormalViewModel.
        dataBinding.durationLayout.setVisibility(GONE);
        // An exception from either branch is printed and swallowed; because this block is the last
        // step, the title, picture and click handling are already in place when that happens.
        try {
            if (bindingData.viewModel != null && bindingData.viewModel instanceof VideoViewModel) {
                VideoViewModel videoViewModel = (VideoViewModel) bindingData.viewModel;
                if (videoViewModel.videoPackage != null && videoViewModel.videoPackage.video != null && videoViewModel.videoPackage.video.duration > 0) {
                    dataBinding.durationLayout.setVisibility(VISIBLE);
                    // Casting to int drops fractional seconds, e.g. 90.7 becomes 90.
                    int totalSeconds = (int) videoViewModel.videoPackage.video.duration;
                    dataBinding.duration.setText(DateUtil.formatDuration(totalSeconds));
                } else {
                    dataBinding.durationLayout.setVisibility(GONE);
                }
            }
            // The two type checks are independent, so a view model of neither type leaves the
            // badge hidden by the reset above.
            if (bindingData.viewModel instanceof NewsNormalViewModel) {
                NewsNormalViewModel newsNormalViewModel = (NewsNormalViewModel) bindingData.viewModel;
                // The string is shown exactly as given, and only null, empty or "0" hide the
                // badge: "03:20" appears verbatim while "0" does not.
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
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_sub_zhuanti_pic_hor_view;
    }
}
