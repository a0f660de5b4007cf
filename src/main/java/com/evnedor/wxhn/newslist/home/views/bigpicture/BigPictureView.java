/*
 * Binds a BigPictureViewModel into the big-picture news list layout and wires its clicks.
 * setDataToView registers read-history tracking for items that are not history entries, a
 * not-interested handler on the bottom layout and the live-state badge. It also sets a root click
 * that opens the item's router and then calls mockPerformClick on the read-history title.
 */
package com.evnedor.wxhn.newslist.home.views.bigpicture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemBigPictureBinding;
import com.evnedor.wxhn.newslist.home.utils.NotInterestUtil;

@SuppressLint("ViewConstructor")
public class BigPictureView extends BaseNewsListItemView<NewsListItemBigPictureBinding, BigPictureViewModel> {
    public BigPictureView(Context context, boolean isMagazineStyle) {
        super(context, isMagazineStyle);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_big_picture;
    }

    /**
     * Left empty; the root tap is handled by the OnClickListener installed in setDataToView.
     */
    @Override
    public void onRootClick(View view) {

    }

    @Override
    public void setDataToView(BigPictureViewModel item) {
        dataBinding.setViewModel(item);
        // History entries skip read-history binding.
        if(!viewModel.isHistory){
            dataBinding.readHistoryTitle.setReadHistoryBindingNewsId(item.newsId,item.newsListString,item.isHistory);
        }

        // Each bind installs fresh listeners that replace the earlier ones, and they read
        // viewModel when clicked rather than at bind time.
        dataBinding.bottomLayout.notInterest.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NotInterestUtil.showNotInterest(v, viewModel);
            }
        });
        dataBinding.liveStateView.setLiveState(item.liveState);

        dataBinding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.openRouter(getContext(),viewModel.router);
                // Runs after the router has been opened.
                dataBinding.readHistoryTitle.mockPerformClick();
            }
        });
    }
}
