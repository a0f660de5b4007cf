/*
 * Implements the video service registered through AutoService: it opens the personal page, the
 * local video detail and the witness submit screen by Intent, and routes a single news item given
 * as JSON. navigateByNewsJson parses that JSON into a news row and converts it to view models.
 * When the first model is a video, its flags choose a web, local detail, compilation or detail
 * destination. The local detail path goes back through the service loader to openVideoDetail, with
 * the Application as the context.
 */
package com.example.benshipin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.router.benshipin.BenShiPinService;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.newslist.home.utils.NewsListConverterUtil;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;
import com.example.benshipin.activity.BenDetailActivity;
import com.example.benshipin.benke.activitys.BenKePersonalActivity;
import com.google.auto.service.AutoService;

import java.util.ArrayList;
import java.util.List;

@AutoService(BenShiPinService.class)
public class BenShiPinServiceImpl implements BenShiPinService {
    @Override
    public void openPersonalPage(Context context, String accountId) {
        Intent intent = new Intent(context, BenKePersonalActivity.class);
        intent.putExtra("accountId", accountId);
        context.startActivity(intent);
    }

    @Override
    public void openPersonalPageWithMedia(Context context, String benVideoParams, BaseViewModel benVideoItemViewmodel) {
        //进入个人中心
        Intent intent = new Intent(context, BenKePersonalActivity.class);
        // The view model goes in as an extra, so this putExtra overload needs it to be Parcelable
        // or Serializable.
        intent.putExtra("media_rec", benVideoItemViewmodel);
        intent.putExtra("benVideoParams", benVideoParams);
        context.startActivity(intent);
    }

    @Override
    public Postcard navigateByNewsJson(String datajson) {
        final ArrayList<NewsListBean.NewsItem> newsItems = new ArrayList<>();
        // The single item is wrapped in a list because parseNewsList and convertNewsList take
        // lists; only the first resulting view model is used.
        NewsListBean.NewsItem newsItem = GsonUtils.fromLocalJson(datajson, NewsListBean.NewsItem.class);
        newsItems.add(newsItem);
        final List<News_list> news_lists = News_list.parseNewsList(newsItems);
        final ArrayList<BaseViewModel> viewmodels = NewsListConverterUtil.convertNewsList(news_lists);
        // An empty conversion, or a first model that is not a video, navigates nowhere. Every path
        // returns null, because navigation is started here and not left to the caller.
        if (!viewmodels.isEmpty() && viewmodels.get(0) instanceof VideoViewModel) {

            final VideoViewModel item = (VideoViewModel) viewmodels.get(0);
            // A missing router or a live video opens the item's URL on the web route instead of a
            // video screen.
            if (item.router == null || item.isLiveVideo()) {
                /*
                1. 直播
                 */
                final Postcard postcard = ARouter.getInstance().build("/social_sdk_library/web");
                postcard.getExtras().putString("url", item.url);
                postcard.navigation();
            } else {
                BenVideoDetailParams params = new BenVideoDetailParams();
                // These fixed values describe a list read from its first entry, which matches the
                // single item placed in videoList below.
                params.setPage("1");//当前页
                params.setIndex("0");//数组指针
                params.setOrder("0");
                params.setRTime("0");
                params.setClassId(item.ClassID);
                params.setVideoId(item.news_id);

                ArrayList<BaseViewModel> videoList = new ArrayList<>();
                videoList.add(item);
                params.setVideoList(videoList);
                params.setSingle(false);//false--不单独页面，true--单一页面
                params.setFromNewsList(true);
                // benType 3 and 4 set the two source flags. benType 3 also rules out the local
                // detail branch and is required for the compilation branch.
                params.setFromPersonal(item.benType == 3);
                params.setFromeBenKeHome(item.benType == 4);
                String benVideoParams = GsonUtils.toJson(params);
                // Example: a media item with is_media 1 and benType 0 opens the local detail,
                // while the same item with benType 3 goes to the compilation or the routed detail.
                if (item.media != null && item.is_media == 1 && item.benType != 3) {
                    //进入本地详情
                    VocServiceLoader.load(BenShiPinService.class).openVideoDetail(BaseApplication.INSTANCE, benVideoParams);
                } else {
                    if (item.is_video_topic == 1 && item.benType == 3) {
                        //跳转 合集
                        params.setTopicId(item.topic_id + "");
                        params.setTopicTitle(item.topic_title);
                        benVideoParams = GsonUtils.toJson(params);
                        final Postcard postcard = ARouter.getInstance().build("/video/ben/compilation");
                        postcard.getExtras().putString("benVideoParams", benVideoParams);
                        postcard.navigation();
                    } else {
                        //跳转详情
                        final Postcard postcard = ARouter.getInstance().build("/video/ben/detail");
                        postcard.getExtras().putString("benVideoParams", benVideoParams);
                        postcard.navigation();
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void openVideoDetail(Context context, String benVideoParams) {
        //进入目前的本地详情
        // navigateByNewsJson passes the Application, which can start an activity only in a new task.
        context.startActivity(new Intent(context, BenDetailActivity.class).putExtra("benVideoParams", benVideoParams)
                .addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void openWitnessSubmit(Context context) {
        context.startActivity(new Intent(context, BenWitnessSubmitActivity.class));
    }
}
