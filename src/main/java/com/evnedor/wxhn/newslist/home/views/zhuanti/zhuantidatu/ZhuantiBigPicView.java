/*
 * Renders a large-picture topic card: a title, the card's own picture, a vertical list of the
 * topic's text items and a more button. setDataToView copies the topic items into a new
 * ZhuanTiTextViewAdapter on each bind. It also wires the more, title and picture views to open the
 * view model's router through three static getters. Title and picture taps navigate only when the
 * topic holds items, and the root itself ignores taps.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.zhuantidatu;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.bumptech.glide.Glide;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemZhuantiBigpicLayoutBinding;
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.ZhuanTiTextViewAdapter;
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel;

import java.util.ArrayList;

public class ZhuantiBigPicView extends BaseNewsListItemView<ItemZhuantiBigpicLayoutBinding, ZhuantiBigPicViewModel> {

    public ZhuantiBigPicView(Context context, boolean style) {
        super(context, style);

    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_zhuanti_bigpic_layout;
    }

    @Override
    public void onRootClick(View v) {
    }

    @Override
    public void setDataToView(ZhuantiBigPicViewModel model) {
        dataBinding.setViewModel(model);

        dataBinding.titleView.setText(model.title);
        // getTopic() is used without a null check, so the model must hold a Topic. The picture is
        // the card's own picture_url, not an item's, and it is loaded only when the topic has
        // items.
        if (model.getTopic().getNews() != null && !model.getTopic().getNews().isEmpty()) {
            dataBinding.titleView.setText(model.title);
            Tools.loadImageWhitoutCenterCrop(Glide.with(getContext()), model.getPicture_url(), dataBinding.picView, R.drawable.default_pic, R.drawable.default_pic);
        }
        // The items are copied into a new list for the adapter; a null item list leaves it empty.
        ArrayList<ZhuantiTextViewModel> newsList = new ArrayList<>();
        if (model.getTopic().getNews() != null) {
            newsList.addAll(model.getTopic().getNews());
        }

        // A new adapter and layout manager are made on every bind, so the list never shows items
        // from data bound earlier.
        ZhuanTiTextViewAdapter newsAdapter = new ZhuanTiTextViewAdapter(newsList);

        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        dataBinding.recyclerView.setAdapter(newsAdapter);

        // The more button has no item check, so it opens the router even when the topic is empty.
        dataBinding.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openRouter(getContext(), getViewModelForMore(ZhuantiBigPicView.this).router);
            }
        });
        dataBinding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getTopic().getNews() != null && !model.getTopic().getNews().isEmpty()) {
                    IntentUtil.openRouter(getContext(), getViewModelForTitle(ZhuantiBigPicView.this).router);
                }
            }
        });
        dataBinding.picView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getTopic().getNews() != null && !model.getTopic().getNews().isEmpty()) {
                    IntentUtil.openRouter(getContext(), getViewModelForImage(ZhuantiBigPicView.this).router);
                }
            }
        });

        // The title view carries the read-history state, keyed on the view model's tid and
        // newsListString.
        dataBinding.titleView.setReadHistoryBindingNewsId(viewModel.getTid(), viewModel.newsListString, model.isHistory);
    }

    /**
     * Each of the three getters returns the view's current viewModel, so more, title and picture
     * all open the same router. They read the field at tap time, not the model captured at bind.
     */
    public static BaseViewModel getViewModelForTitle(ZhuantiBigPicView zhuantiBigPicView) {
        return zhuantiBigPicView.viewModel;
    }

    public static BaseViewModel getViewModelForMore(ZhuantiBigPicView zhuantiBigPicView) {
        return zhuantiBigPicView.viewModel;
    }

    public static BaseViewModel getViewModelForImage(ZhuantiBigPicView zhuantiBigPicView) {
        return zhuantiBigPicView.viewModel;
    }
}
