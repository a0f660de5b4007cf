/*
 * Renders one news banner page by binding a News_ad, showing its image in a VocVideoView on a
 * fixed 3000 ms timer and showing its live state. When the isBenShiPin resource flag is set, a tap
 * first decodes the stored news-list JSON and may open a ben video detail screen through ARouter.
 * In every other case it falls back to opening the item's router. The host uses resume and pause
 * to start playback or cancel the timer, and getVocVideoView to reach the player view directly.
 */
package com.evnedor.wxhn.newslist.home.views.banner.banneritemview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams;
import cn.com.elrotor.mobile.common.db.tables.News_ad;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemNewsBannerLayoutForViewpager2Binding;
import com.evnedor.wxhn.newslist.home.utils.NewsListConverterUtil;
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview.VocVideoView;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

import java.util.ArrayList;

public class BannerItemView extends BaseNewsListItemView<ItemNewsBannerLayoutForViewpager2Binding,News_ad> {

    /**
     * Saved by setDataToView so that onRootClick can read newsListString; it is null until the
     * first bind.
     */
    public News_ad newsAd;

    @Override
    public int setViewLayoutId() {
        return R.layout.item_news_banner_layout_for_viewpager2;
    }

    @Override
    public void onRootClick(View view) {
        if (BaseApplication.INSTANCE.getResources().getBoolean(R.bool.isBenShiPin)){
            // If the stored JSON yields no News_list, the tap falls back to the plain router.
            News_list newsList = GsonUtils.fromLocalJson(newsAd.newsListString,News_list.class);
            if (newsList == null){
                IntentUtil.openRouter(view.getContext(),viewModel.getRouter());
            }else {
                VideoViewModel videoViewModel = NewsListConverterUtil.toVideoViewModel(newsList , viewModel.classid);
                videoViewModel.router = newsList.getRouter();
                // The JSON is built before this assignment, so it holds the view model as it was
                // before newsListString is replaced.
                videoViewModel.newsListString = GsonUtils.toJson(videoViewModel);
                // Only items with IsAtlas 4 or 14 and a non-null router go to the video detail
                // screen; all others use openRouter.
                if(videoViewModel.router != null
                        && (newsList.IsAtlas == 4 || newsList.IsAtlas == 14)){
                    // The parameters describe a one-item list: page "1", index "0" pointing at the
                    // only entry, with single false and fromNewsList true.
                    BenVideoDetailParams benVideoParams = new BenVideoDetailParams();
                    benVideoParams.setPage("1");
                    benVideoParams.setIndex("0");
                    benVideoParams.setOrder("0");
                    benVideoParams.setRTime("0");
                    benVideoParams.setClassId(videoViewModel.ClassID);
                    benVideoParams.setVideoId(videoViewModel.news_id);
                    ArrayList<BaseViewModel> baseViewModels = new ArrayList<BaseViewModel>();
                    baseViewModels.add(videoViewModel);
                    benVideoParams.setVideoList(baseViewModels);
                    benVideoParams.setSingle(false);
                    benVideoParams.setFromNewsList(true);

                    // The detail route receives everything as one JSON string in the
                    // benVideoParams extra.
                    String gsonStr = GsonUtils.toJson(benVideoParams);
                    Postcard postcard = ARouter.getInstance().build("/video/ben/detail");
                    postcard.getExtras().putString("benVideoParams",gsonStr);
                    postcard.navigation();
                }else {
                    IntentUtil.openRouter(view.getContext(),viewModel.getRouter());
                }
            }
        }else {
            IntentUtil.openRouter(view.getContext(),viewModel.getRouter());
        }
    }

    public BannerItemView(Context context) {
        super(context);
    }

    @Override
    public void setDataToView(News_ad item) {
        // Kept for onRootClick, which needs newsListString from the bound ad.
        this.newsAd = item;
        dataBinding.setViewModel(item);
        // A non-empty miniUrl becomes the video URL that startPlayback plays. Otherwise only the
        // image shows, and the null listener makes the 3000 ms timer a no-op.
        if (!TextUtils.isEmpty(item.miniUrl)) {
            dataBinding.vocVideoView.setImageData(item.ImgUrl, Uri.parse(item.miniUrl).toString(),3000, null);
        } else {
            dataBinding.vocVideoView.setImageData(item.ImgUrl, "",3000, null);
        }
        dataBinding.liveStateView.setLiveState(item.Statusdirect);
    }

    public void resume() {
        dataBinding.vocVideoView.startPlayback();
    }

    public void pause() {
        dataBinding.vocVideoView.cancelAutoNext();
    }

    public VocVideoView getVocVideoView() {
        return dataBinding.vocVideoView;
    }

    @Override
    public void onDestroy() {
        // Only delegates to the base class; no player or timer cleanup happens here.
        super.onDestroy();
    }
}
