/*
 * Shows one news row inside a list card page and handles its click by card type. For 24-hour cards
 * a click opens the item's router target. For city cards a click opens either the city selection
 * web page or the router target, depending on linkType. Each navigation is followed by an
 * analytics event that records the news title and id.
 */
package com.evnedor.wxhn.newslist.home.views.listcard;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.CardlistRecyclerviewitemBinding;

public class TitleCommentView extends BaseNewsListItemView<CardlistRecyclerviewitemBinding, ListcardItemViewModel> {


    public TitleCommentView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.cardlist_recyclerviewitem;
    }

    /**
     * Navigates before sending the analytics event; a card type other than HOT_24 or CITY makes a
     * click do nothing.
     */
    @Override
    public void onRootClick(View view) {
        if (viewModel.cardType == ListcardViewModel.HOT_24) {
            IntentUtil.openRouter(view.getContext(), viewModel.router);

            // 监控24卡片列表中新闻的浏览次数
            Monitor.getInstance().onEvent("24hot_card_list",
                    Monitor.buildParams(new Pair<>("news_title", viewModel.title.toString()), new Pair<>("news_id", viewModel.router.newsId)));

        } else if (viewModel.cardType == ListcardViewModel.CITY) {
            // Link type 0 opens the city selection page, which carries the current advice id,
            // instead of the item's own router target; the event then marks is_city_h5 as 1.
            if (viewModel.linkType == 0) {//h5
                String adviceid = ChangeCityColumnLiveData.getAdviceId();
                Postcard ps = ARouter.getInstance().build("/social_sdk_library/web");
                String url = "https://h5.city-news.example/service/#/pages/rmt/citySelection?adviceid=" + adviceid;
                ps.getExtras().putString("url", url);
                ps.navigation();

                // 监控城市卡片列表中城市h5的浏览次数
                Monitor.getInstance().onEvent("city_card_list",
                        Monitor.buildParams(new Pair<>("news_title", viewModel.title.toString()), new Pair<>("news_id", viewModel.router.newsId),new Pair<>("is_city_h5","1")));

            } else {
                // Any other link type opens the router target and records is_city_h5 as 0.
                IntentUtil.openRouter(view.getContext(), viewModel.router);

                // 监控城市卡片列表中新闻的浏览次数
                Monitor.getInstance().onEvent("city_card_list",
                        Monitor.buildParams(new Pair<>("news_title", viewModel.title.toString()), new Pair<>("news_id", viewModel.router.newsId),new Pair<>("is_city_h5","0")));
            }

        }

    }

    @Override
    public void setDataToView(ListcardItemViewModel model) {
        // All displayed fields come from the layout's binding expressions.
        dataBinding.setViewModel(model);

    }
}
