/*
 * Binds a ZhuantiTextViewModel to one timeline entry with a formatted publish date, a title,
 * connector lines above and below, and a divider. setDataToView hides the connectors at the ends
 * of the list from the model's isFirstModel and isLastModel flags, and a tap opens
 * viewModel.router through onRootClick.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel;

import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.DateUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemZhuantiTimelineTextviewBinding;

import java.util.Date;

public class ZhuantiTimeLineTextView
        extends BaseNewsListItemView<ItemZhuantiTimelineTextviewBinding, ZhuantiTextViewModel> {
    public ZhuantiTimeLineTextView(Context context) {
        super(context);
    }

    @Override
    public void onRootClick(View view) {
        IntentUtil.openRouter(view.getContext(), viewModel.router);
        dataBinding.title.mockPerformClick();
    }

    public ZhuantiTimeLineTextView(Context context, boolean shouCang) {
        super(context, shouCang);
    }

    @Override
    public void setDataToView(ZhuantiTextViewModel bindingData) {
        dataBinding.setViewModel(bindingData);
        // INVISIBLE rather than GONE keeps the line's space, so the first and last entries stay
        // aligned with the rest; an entry that is both first and last hides both lines.
        dataBinding.topLine.setVisibility(bindingData.isFirstModel ? INVISIBLE : VISIBLE);
        dataBinding.bottomLine.setVisibility(bindingData.isLastModel ? INVISIBLE : VISIBLE);
        dataBinding.divider.setVisibility(bindingData.isLastModel ? INVISIBLE : VISIBLE);
        // getPublish_time is read as seconds and scaled to the milliseconds Date expects, so
        // 1,500,000,000 becomes 1,500,000,000,000. The L suffix keeps the product in long
        // arithmetic.
        dataBinding.publishTime.setText(DateUtil.formatDate(new Date(bindingData.getPublish_time() * 1000L)));
        dataBinding.title.setText(bindingData.title);
        dataBinding.title.setReadHistoryBindingNewsId(bindingData.getTid(), bindingData.newsListString, bindingData.isHistory);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_zhuanti_timeline_textview;
    }
}
