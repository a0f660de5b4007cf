/*
 * Binds a picture news item to its layout and opens the item's router when the root is tapped.
 * Unlike the other list items, it sets up no read-history link or not-interest button, and it is
 * always built with the normal size style.
 */
package com.evnedor.wxhn.newslist.home.views.pictureview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemPictureViewBinding;

@SuppressLint("ViewConstructor")
public class PictureView extends BaseNewsListItemView<NewsListItemPictureViewBinding, PictureViewModel> {


    public PictureView(Context context) {
        super(context,false);
    }

    @Override
    public void setDataToView(PictureViewModel viewModel) {
        dataBinding.setViewModel(viewModel);
        dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the bound view model at tap time, not the one in scope when the listener
                // was created.
                IntentUtil.openRouter(v.getContext(), PictureView.this.viewModel.router);
            }
        });
    }


    @Override
    public void onRootClick(View itemView) {

    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_picture_view;
    }


}
