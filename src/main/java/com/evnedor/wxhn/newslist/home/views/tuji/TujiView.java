/*
 * A list-item view for a gallery-style news entry. On bind it attaches the model to the binding,
 * links the title to the read-history tracking unless the item is already history, and wires the
 * not-interested button. A tap on the row opens the model's router and then clicks the title view
 * as well.
 */
package com.evnedor.wxhn.newslist.home.views.tuji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemTujiBinding;
import com.evnedor.wxhn.newslist.home.utils.NotInterestUtil;

@SuppressLint("ViewConstructor")
public class TujiView extends BaseNewsListItemView<NewsListItemTujiBinding, TujiViewModel> {

    public TujiView(Context context, boolean fullbleed) {
        super(context, fullbleed);

    }

    @Override
    public void onRootClick(View v) {
        // This uses the viewModel field, not a parameter, so setDataToView must have run before
        // the row can be tapped.
        IntentUtil.openRouter(v.getContext(), viewModel.router);
        dataBinding.titleText.mockPerformClick();
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_tuji;
    }

    @Override
    public void setDataToView(TujiViewModel viewModel) {
        dataBinding.setTujiViewModel(viewModel);
        // The condition reads the field viewModel while the call passes the parameter's newsId,
        // newsListString and isHistory.
        if (!this.viewModel.isHistory) {
            dataBinding.titleText.setReadHistoryBindingNewsId(viewModel.newsId, viewModel.newsListString, viewModel.isHistory);
        }
        // The listener is replaced on every bind, and the lambda reads TujiView.this.viewModel
        // only when clicked, so it acts on whatever model is bound at that moment.
        dataBinding.commonBottomView.notInterest.setOnClickListener(v -> {
            NotInterestUtil.showNotInterest(v, TujiView.this.viewModel);
        });
    }
}
