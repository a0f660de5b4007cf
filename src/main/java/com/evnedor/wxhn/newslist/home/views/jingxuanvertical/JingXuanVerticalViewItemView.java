/*
 * Binds one item of a horizontal picked-news strip: the item image is shown blurred, the root
 * click opens the item's router target, and a duration badge is shown only when the wrapped view
 * model carries a usable duration. The adapter in the same package creates these views and hands
 * each one its backing list before binding.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuanvertical;

import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.widget.GlideBlurTransformation;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.DateUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemJingxuanVerticalViewItemViewBinding;
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

import java.util.ArrayList;
import java.util.List;

public class JingXuanVerticalViewItemView extends BaseNewsListItemView<ItemJingxuanVerticalViewItemViewBinding, JingXuanViewModel.JingXuanItemViewModel> {
    /**
     * Set by the adapter to its own backing list when the view is created.
     */
    public List<JingXuanViewModel.JingXuanItemViewModel> items = new ArrayList<>();
    public int viewMode = 1;
    public JingXuanVerticalViewItemView(Context context) {
        super(context);
    }

    @Override
    public void onRootClick(View view) {

    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_jingxuan_vertical_view_item_view;
    }

    @Override
    public void setDataToView(JingXuanViewModel.JingXuanItemViewModel model) {
        // Lets the layout's data-binding expressions read the item's fields before the extra views
        // below are set up.
        dataBinding.setViewModel(model);
        // The blur transformation is applied as the bitmap transform, so the blur view never shows
        // the sharp image.
        Glide.with(getContext())
                .load(model.imageUrl)
                .apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(getContext())))
                .into(dataBinding.blurImage);

        // 视频显示时长，普通新闻显示其时长文字，无内容时隐藏
        dataBinding.durationLayout.setVisibility(View.GONE);
        // Any runtime failure while reading the nested models is printed and swallowed, leaving
        // the badge in whatever visibility was last set.
        try {
            // If model.viewModel is neither VideoViewModel nor NewsNormalViewModel, durationLayout
            // stays hidden.
            if (model.viewModel != null && model.viewModel instanceof VideoViewModel) {
                VideoViewModel videoViewModel = (VideoViewModel) model.viewModel;
                // All three nested levels must be present and the duration positive; a duration of
                // 0 or a negative value hides the badge.
                if (videoViewModel != null && videoViewModel.videoPackage != null && videoViewModel.videoPackage.video != null && videoViewModel.videoPackage.video.duration > 0) {
                    dataBinding.durationLayout.setVisibility(VISIBLE);
                    // Truncates toward zero before formatting, so a duration of 95.7
                    // becomes 95.
                    int duration = (int) videoViewModel.videoPackage.video.duration;
                    dataBinding.durationText.setText(DateUtil.formatDuration(duration));
                } else {
                    dataBinding.durationLayout.setVisibility(GONE);
                }
            }

            // Checked after the video branch, so if a model were both types this branch would
            // decide the final visibility.
            if (model.viewModel != null && model.viewModel instanceof NewsNormalViewModel) {
                NewsNormalViewModel newsNormalViewModel = (NewsNormalViewModel) model.viewModel;
                // The text is shown as-is, without formatting; null, empty or the literal "0"
                // hides the badge.
                if (newsNormalViewModel == null || newsNormalViewModel.videoDuration == null || newsNormalViewModel.videoDuration.isEmpty() || newsNormalViewModel.videoDuration.equalsIgnoreCase("0")) {
                    dataBinding.durationLayout.setVisibility(View.GONE);
                } else {
                    dataBinding.durationLayout.setVisibility(View.VISIBLE);
                    dataBinding.durationText.setText(newsNormalViewModel.videoDuration);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new listener is set on each bind, so a recycled view always opens the router of the
        // model it currently shows.
        dataBinding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.openRouter(view.getContext(), model.router);
            }
        });
    }
}
