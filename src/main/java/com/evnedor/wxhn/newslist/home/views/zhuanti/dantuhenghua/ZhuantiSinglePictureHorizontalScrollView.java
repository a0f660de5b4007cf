/*
 * Shows a topic block as a title bar above a horizontally scrolling list whose items come from the
 * bound model's topic. The constructor resolves INewsService and sets up the RecyclerView's
 * horizontal layout and spacing once. setDataToView builds a fresh ZhuanTiSingleHorViewAdapter and
 * a new title click handler on every bind. Tapping the title bar opens a video collection when the
 * model has a collection_id and otherwise opens its router, while the root click and the
 * View.OnClickListener method do nothing. The held disposable, if set, is disposed on both destroy
 * and detach.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.dantuhenghua;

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
import com.evnedor.wxhn.newslist.databinding.ItemZhuantiSingleHorViewBinding;
import com.evnedor.wxhn.newslist.home.views.video.VideoColletionUtil;
import com.evnedor.wxhn.newslist.home.views.zhuanti.SpacesItemDecoration;
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.ZhuanTiSingleHorViewAdapter;

import io.reactivex.disposables.Disposable;

@SuppressLint("ViewConstructor")
public class ZhuantiSinglePictureHorizontalScrollView extends BaseNewsListItemView<ItemZhuantiSingleHorViewBinding, ZhuantiSinglePictureHorizontalScrollViewModel> implements View.OnClickListener {

    /**
     * Replaced with a new instance on each call to setDataToView.
     */
    public ZhuanTiSingleHorViewAdapter adapter;

    public final String relatedArticlesLabel = "相关文章";

    public final String newsPushLabel = "要闻推送";

    public final String editorPicksLabel = "主编推荐";

    public Disposable disposable;

    public INewsService newsService;

    public ZhuantiSinglePictureHorizontalScrollView(Context context, boolean style) {
        super(context, style);
        newsService = VocServiceLoader.load(INewsService.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The decoration is added here, once per view, because each addItemDecoration call stacks
        // another one; adding it on every bind would widen the spacing each time.
        dataBinding.recyclerView.setLayoutManager(layoutManager);
        dataBinding.recyclerView.addItemDecoration(new SpacesItemDecoration(1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The disposable is disposed here and again on detach, so whichever comes first ends the
        // subscription. The null check covers the case where nothing was ever assigned.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onRootClick(View view) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_zhuanti_single_hor_view;
    }

    @Override
    public void setDataToView(ZhuantiSinglePictureHorizontalScrollViewModel bindingData) {
        dataBinding.setViewModel(bindingData);
        // A new adapter on each bind means the list shows exactly the items of the current topic
        // and keeps no adapter state from a previous one.
        adapter = new ZhuanTiSingleHorViewAdapter(bindingData.getTopic().getItems());
        dataBinding.recyclerView.setAdapter(adapter);
        dataBinding.title.setText(bindingData.title);
        dataBinding.titleLayout.setOnClickListener(this);
        dataBinding.title.setReadHistoryBindingNewsId(bindingData.getTid(), bindingData.newsListString, bindingData.isHistory);
        // A View holds a single click listener, so this one replaces the listener set just above
        // and decides what a tap on the title bar does.
        dataBinding.titleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty collection_id falls back to the router, so a model whose
                // collection_id is "" opens viewModel.router. In both cases the title's
                // mockPerformClick runs afterwards.
                if (!TextUtils.isEmpty(viewModel.collection_id)) {
                    VideoColletionUtil.openCollection(viewModel.collection_id, viewModel.collection_title, viewModel.collection_url);
                } else {
                    IntentUtil.openRouter(getContext(), viewModel.router);
                }
                dataBinding.title.mockPerformClick();
            }
        });

    }
}
