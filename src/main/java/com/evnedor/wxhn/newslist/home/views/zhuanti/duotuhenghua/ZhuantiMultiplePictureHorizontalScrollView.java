/*
 * Renders a topic card whose items scroll sideways in a RecyclerView, under a header row that
 * opens either a collection or a router target. The constructor fixes a horizontal layout manager
 * once. Each setDataToView call binds the model, builds a fresh adapter from the topic's items and
 * rewires the header row's click listener. That listener reads the inherited viewModel at click
 * time rather than the data argument, and any held Disposable is released both on detach and on
 * destroy.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.duotuhenghua;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemZhuantiPicHorViewBinding;
import com.evnedor.wxhn.newslist.home.views.video.VideoColletionUtil;
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.ZhuanTiPicHorViewAdapter;

import io.reactivex.disposables.Disposable;

/**
 * The only constructor takes a style flag, so this view is built in code rather than inflated
 * from XML; the lint check for a missing XML constructor is silenced for that reason.
 */
@SuppressLint("ViewConstructor")
public class ZhuantiMultiplePictureHorizontalScrollView extends BaseNewsListItemView<ItemZhuantiPicHorViewBinding, ZhuantiMultiplePictureHorizontalScrollViewModel> implements View.OnClickListener {
    public Disposable disposable;
    public INewsService newsService = VocServiceLoader.load(INewsService.class);
    public ZhuanTiPicHorViewAdapter adapter;

    public ZhuantiMultiplePictureHorizontalScrollView(Context context, boolean style) {
        super(context, style);
        // The layout manager is set once here because only the adapter changes between binds; a
        // RecyclerView with no layout manager lays out nothing.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataBinding.recyclerView.setLayoutManager(manager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null)
            disposable.dispose();
    }


    @Override
    public int setViewLayoutId() {
        return R.layout.item_zhuanti_pic_hor_view;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // RxJava's dispose has no further effect once disposed, so disposing here and again in
        // onDestroy does no harm.
        if (disposable != null)
            disposable.dispose();
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRootClick(View rootView) {

    }


    @Override
    public void setDataToView(ZhuantiMultiplePictureHorizontalScrollViewModel data) {
        dataBinding.setViewModel(data);
        // A new adapter is built from the topic's item list on every bind, so a recycled view
        // shows only the current card's items.
        adapter = new ZhuanTiPicHorViewAdapter(data.getTopic().getItems());
        dataBinding.recyclerView.setAdapter(adapter);
        dataBinding.title.setText(data.title);

        // Passes the topic id, the model's newsListString and its isHistory flag to the title
        // view's read-history binding.
        dataBinding.title.setReadHistoryBindingNewsId(data.getTid(), data.newsListString, data.isHistory);
        dataBinding.titleAndMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Open the collection when one is set, otherwise follow the router
                if (!TextUtils.isEmpty(viewModel.collection_id)) {
                    // TextUtils.isEmpty is true for both null and an empty string, so either kind
                    // of collection_id falls through to the router branch.
                    VideoColletionUtil.openCollection(viewModel.collection_id,
                            viewModel.collection_title,
                            viewModel.collection_url);
                } else {
                    IntentUtil.openRouter(getContext(), viewModel.router);
                }

                // Runs after either branch, so the title view's mockPerformClick follows
                // navigation whichever target was opened.
                dataBinding.title.mockPerformClick();

            }
        });
    }
}
