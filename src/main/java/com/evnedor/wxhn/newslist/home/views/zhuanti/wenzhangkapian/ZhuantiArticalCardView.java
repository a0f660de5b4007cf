/*
 * Renders one topic article card in a news list and routes taps on it. setDataToView fills the
 * card from the bound model: the first topic item supplies the picture, the read-history title and
 * the duration badge, while the card shows its own title and an item count taken from the
 * collection or the topic. Root taps open the card's own router, and taps on the picture, the
 * read-history title or the title and picture ids open a first item. Each of these tap paths then
 * calls mockPerformClick on the read-history view.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.wenzhangkapian;

import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.DateUtil;

import com.bumptech.glide.Glide;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemZhuantiArticleCardLayoutBinding;
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

public class ZhuantiArticalCardView extends BaseNewsListItemView<ItemZhuantiArticleCardLayoutBinding, ZhuantiArticalCardViewModel> {
    public ZhuantiArticalCardView(Context context, boolean style) {
        super(context, style);

    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_zhuanti_article_card_layout;
    }

    @Override
    public void onRootClick(View v) {
        // Root taps open the card's own router, not an item's, yet still mark the read-history
        // title like an item tap.
        IntentUtil.openRouter(v.getContext(), viewModel.router);

        dataBinding.readHistoryView.mockPerformClick();
    }

    /**
     * Opens the first collection item if there is a collection with any, otherwise the first topic
     * item. The fallback needs a non-empty topic list, since get(0) on an empty list throws.
     */
    public final void openFirstNews(ZhuantiArticalCardViewModel zhuantiArticalCardViewModel, View v) {
        if (zhuantiArticalCardViewModel.getCollection() != null && zhuantiArticalCardViewModel.getCollection().news != null && !zhuantiArticalCardViewModel.getCollection().news.isEmpty()) {
            IntentUtil.openRouter(v.getContext(), viewModel.getCollection().news.get(0).router);
        } else {
            IntentUtil.openRouter(v.getContext(), viewModel.getTopic().getNews().get(0).router);
        }
        // 点击第一个事件后，将标题显示成已读
        dataBinding.readHistoryView.mockPerformClick();
    }

    @Override
    public void onClick(View v) {
        // Title and picture both open the first topic item and mark the title as read.
        if (v.getId() == R.id.tv_title || v.getId() == R.id.im_pic) {
            // Unlike openFirstNews, this ignores any collection and needs a non-empty topic list,
            // or get(0) throws.
            IntentUtil.openRouter(v.getContext(), viewModel.getTopic().getNews().get(0).router);
            // 点击第一个事件后，将标题显示成已读
            dataBinding.readHistoryView.mockPerformClick();


        }
    }

    @Override
    public void setDataToView(ZhuantiArticalCardViewModel model) {
        dataBinding.setViewModel(model);
        // The picture and the read-history text come from the first topic item; with no topic or
        // no items, both keep whatever they showed before.
        if (model.getTopic() != null && model.getTopic().getNews() != null && !model.getTopic().getNews().isEmpty()) {
            Tools.loadImageWhitoutCenterCrop(Glide.with(getContext()), model.getTopic().getNews().get(0).getPicture_url(), dataBinding.picView, R.drawable.default_pic, R.drawable.default_pic);
            dataBinding.readHistoryView.setText(model.getTopic().getNews().get(0).title);
        }

        dataBinding.titleView.setText(model.title);
        // The collection count is used only when collection_id and the collection are both
        // non-null. Otherwise the topic count is shown (0 without a topic), so a count of 12 reads
        // "共12篇资讯".
        if (model.collection_id != null && model.getCollection() != null) {
            dataBinding.countView.setText("共" + model.getCollection().count + "篇资讯");
        } else {
            dataBinding.countView.setText("共" + (model.getTopic() != null ? model.getTopic().count : 0) + "篇资讯");
        }
        // Both listeners are created again on every bind and capture this model, so a recycled
        // view opens items from the data it now shows.
        dataBinding.readHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFirstNews(model, v);
            }
        });

        dataBinding.picView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFirstNews(model, v);
            }
        });

        // Read-history state is keyed on the view model's tid and newsListString, with isHistory
        // taken from the model passed in.
        dataBinding.readHistoryView.setReadHistoryBindingNewsId(viewModel.getTid(), viewModel.newsListString, model.isHistory);

        // Any failure while resolving the duration is only printed, and durationContainer stays
        // hidden.
        dataBinding.durationContainer.setVisibility(View.GONE);
        // Resetting to GONE first means a recycled card never keeps a badge from earlier data;
        // each branch below only turns it on for a usable duration.
        try {
            if (model.getTopic() != null && model.getTopic().getNews() != null && !model.getTopic().getNews().isEmpty()) {
                if (model.getTopic().getNews().get(0).viewModel instanceof VideoViewModel) {
                    VideoViewModel videoViewModel = (VideoViewModel) model.getTopic().getNews().get(0).viewModel;
                    // A positive numeric duration, such as 95, is cast to int and formatted by
                    // DateUtil.formatDuration; zero, or a missing package or video, keeps the
                    // badge hidden.
                    if (videoViewModel.videoPackage != null && videoViewModel.videoPackage.video != null && videoViewModel.videoPackage.video.duration > 0) {
                        dataBinding.durationContainer.setVisibility(View.VISIBLE);
                        dataBinding.durationView.setText(DateUtil.formatDuration((int) videoViewModel.videoPackage.video.duration));
                    } else {
                        dataBinding.durationContainer.setVisibility(View.GONE);
                    }
                }
                // A string duration is hidden when null, empty or "0". If the first item is
                // neither type, durationContainer stays hidden.
                if (model.getTopic().getNews().get(0).viewModel instanceof NewsNormalViewModel) {
                    NewsNormalViewModel newsNormalViewModel = (NewsNormalViewModel) model.getTopic().getNews().get(0).viewModel;
                    if (newsNormalViewModel.videoDuration != null && !newsNormalViewModel.videoDuration.isEmpty() && !newsNormalViewModel.videoDuration.equalsIgnoreCase("0")) {
                        dataBinding.durationContainer.setVisibility(View.VISIBLE);
                        // Unlike the numeric case, the string is shown as it is, with no
                        // formatting.
                        dataBinding.durationView.setText(newsNormalViewModel.videoDuration);
                    } else {
                        dataBinding.durationContainer.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
