/*
 * Renders one featured item as a small list cell whose layout is bound to the item model. A tap
 * opens the item's route. setDataToView hides the duration badge first, then shows it in either of
 * two cases. The first is a wrapped VideoViewModel with a positive length, formatted by DateUtil.
 * The second is a NewsNormalViewModel whose duration string is not empty and not "0", shown as
 * given. dataBinding is inherited from BaseNewsListItemView, and setViewLayoutId names the layout
 * it binds.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuansmall;

import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.DateUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemJingxuanSmallViewItemViewBinding;
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

public class JingxuanSmallViewItemView extends BaseNewsListItemView<ItemJingxuanSmallViewItemViewBinding, JingXuanViewModel.JingXuanItemViewModel> {

    @Override
    public int setViewLayoutId() {
        return R.layout.item_jingxuan_small_view_item_view;
    }

    /**
     * Left empty. Taps are handled by the listener that setDataToView puts on the root.
     */
    @Override
    public void onRootClick(View view) {

    }

    @Override
    public void setDataToView(JingXuanViewModel.JingXuanItemViewModel viewModel) {
        dataBinding.setViewModel(viewModel);

        // Reset first because the adapter reuses cells. Without this, a recycled cell could keep
        // an earlier item's badge.
        dataBinding.durationLayout.setVisibility(View.GONE);
        try {
            if (viewModel.viewModel != null && viewModel.viewModel instanceof VideoViewModel) {
                VideoViewModel videoViewModel = (VideoViewModel) viewModel.viewModel;
                if (videoViewModel.videoPackage != null && videoViewModel.videoPackage.video != null && videoViewModel.videoPackage.video.duration > 0) {
                    dataBinding.durationLayout.setVisibility(View.VISIBLE);
                    // Narrowing to int drops the fraction, e.g. 95.7 becomes 95.
                    int duration = (int) videoViewModel.videoPackage.video.duration;
                    dataBinding.tvDuration.setText(DateUtil.formatDuration(duration));
                } else {
                    dataBinding.durationLayout.setVisibility(View.GONE);
                }

            }
            // Both checks run independently. A model of neither type leaves the badge hidden.
            if (viewModel.viewModel != null && viewModel.viewModel instanceof NewsNormalViewModel) {
                NewsNormalViewModel newsNormalViewModel = (NewsNormalViewModel) viewModel.viewModel;
                if (newsNormalViewModel.videoDuration != null && !newsNormalViewModel.videoDuration.isEmpty() && !newsNormalViewModel.videoDuration.equalsIgnoreCase("0")) {
                    dataBinding.durationLayout.setVisibility(View.VISIBLE);
                    dataBinding.tvDuration.setText(newsNormalViewModel.videoDuration);
                } else {
                    dataBinding.durationLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Captures this item's model, so a reused cell routes to the item bound to it last.
        dataBinding.getRoot().setOnClickListener(v -> onItemClick(viewModel, v));
    }

    private void onItemClick(JingXuanViewModel.JingXuanItemViewModel viewModel, View v) {
        BaseRouter router = viewModel.router;
        // A missing router ignores the tap.
        if (router == null) {
            return;
        }
        IntentUtil.openRouter(v.getContext(), router);
        // Reached only when a route was opened.
        dataBinding.tvTitle.mockPerformClick();
    }

    public JingxuanSmallViewItemView(Context context) {
        super(context);
    }

}
