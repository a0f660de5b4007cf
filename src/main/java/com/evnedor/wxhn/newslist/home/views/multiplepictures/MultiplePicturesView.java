/*
 * Binds a multiple-picture news item to its data-binding layout and wires its clicks.
 * setDataToView sets the view model, links the title to read history unless the item is a history
 * entry, hooks the not-interest button, and makes a root tap open the item's router before firing
 * the title's mock click.
 */
package com.evnedor.wxhn.newslist.home.views.multiplepictures;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemMultiplePicturesBinding;
import com.evnedor.wxhn.newslist.home.utils.NotInterestUtil;

@SuppressLint("ViewConstructor")
public class MultiplePicturesView extends BaseNewsListItemView<NewsListItemMultiplePicturesBinding, MultiplePicturesViewModel> {


    public MultiplePicturesView(Context context, boolean isSmallStyle) {
        super(context, isSmallStyle);
    }

    @Override
    public void setDataToView(MultiplePicturesViewModel viewModel) {
        dataBinding.setViewModel(viewModel);
        // History entries skip read-history linking, so only regular list items register their
        // news id with the title.
        if(!this.viewModel.isHistory){
            dataBinding.title.setReadHistoryBindingNewsId(viewModel.newsId, viewModel.newsListString,viewModel.isHistory);
        }
        dataBinding.bottomView.notInterest.setOnClickListener(this::onNotInterestClick);
        dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so the router of whatever model is bound when the
                // tap happens is used.
                IntentUtil.openRouter(v.getContext(), MultiplePicturesView.this.viewModel.router);
                dataBinding.title.mockPerformClick();
            }
        });
    }

    @Override
    public void onRootClick(View itemView) {
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_multiple_pictures;
    }

    private void onNotInterestClick(View source){
        NotInterestUtil.showNotInterest(source,viewModel);
    }
}
