/*
 * A list-item view for a title label: it gives the layout to inflate and binds its view model into
 * the generated binding, and taps on the row are ignored.
 */
package com.evnedor.wxhn.newslist.home.views.titlelableview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemTitleLabelBinding;

@SuppressLint("ViewConstructor")
public class TitleLabelView extends BaseNewsListItemView<NewsListItemTitleLabelBinding, TitleLabelViewModel> {

    public TitleLabelView(Context context, boolean fullbleed) {
        super(context, fullbleed);
    }

    @Override
    public void onRootClick(View v) {

    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_title_label;
    }

    @Override
    public void setDataToView(TitleLabelViewModel viewModel) {
        // The binding variable is reset on each bind, so a recycled view shows the newly supplied
        // model.
        dataBinding.setViewModel(viewModel);
    }
}
