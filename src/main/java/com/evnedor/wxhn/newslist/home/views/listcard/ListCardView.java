/*
 * Renders a news card, either a city card or a 24-hour hot card, whose news list is split into
 * pages of three that a ViewFlipper rotates through. Each page is its own RecyclerView backed by
 * CardListRecyclerViewAdapter. setDataToView rebuilds the pages, wires the title, location and
 * more buttons to router navigation plus analytics events, and picks the title style from the card
 * type. The click handlers read the viewModel field when they fire, not the model passed to the
 * bind.
 */
package com.evnedor.wxhn.newslist.home.views.listcard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemCardlistBinding;

import java.util.List;

@SuppressLint("ViewConstructor")
public class ListCardView extends BaseNewsListItemView<NewsListItemCardlistBinding, ListcardViewModel> {

    public ListCardView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_cardlist;
    }

    /**
     * Builds one flipper page: a vertical list holding the given models in a new adapter.
     */
    public final RecyclerView createRecyclerView(List<BaseViewModel> dataList) {
        RecyclerView rv = new RecyclerView(getContext());
        CardListRecyclerViewAdapter cardListRecyclerViewAdapter = new CardListRecyclerViewAdapter(dataList);
        rv.setAdapter(cardListRecyclerViewAdapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        return rv;
    }

    @Override
    public void onRootClick(View view) {

    }

    @Override
    public void setDataToView(ListcardViewModel model) {
        dataBinding.setViewModel(model);
        // Clears pages from any earlier bind so a reused view does not pile up old pages.
        dataBinding.viewFlipper.removeAllViews();
        dataBinding.viewFlipper.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_in));
        dataBinding.viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_top_out));

        if (model != null && model.newsList != null) {
            // 每三条新闻一页，加入轮播
            int count = model.newsList.size();
            // Pages start at every multiple of three. For example, with 7 items the pages cover
            // indexes 0–2, 3–5 and 6; with 0 items no page is added, but flipping still starts.
            for (int index = 0; index * 3 < count; index++) {
                // A full page takes three items; the last page takes whatever remains.
                if (count >= (index + 1) * 3) {
                    dataBinding.viewFlipper.addView(createRecyclerView(model.newsList.subList(index * 3, (index + 1) * 3)));
                } else {
                    dataBinding.viewFlipper.addView(createRecyclerView(model.newsList.subList(index * 3, model.newsList.size())));
                }
            }
            dataBinding.viewFlipper.startFlipping();
        }

        // Only city cards react to a title tap, by opening the city selection web page.
        dataBinding.listcardTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.listcard_title && viewModel.cardType == ListcardViewModel.CITY) {//跳转切换城市页
                    Postcard ps = ARouter.getInstance().build("/social_sdk_library/web");
                    // The current advice id is read at click time and appended to the selection
                    // page address.
                    String url = ("https://h5.city-news.example/service/#/pages/rmt/citySelection?adviceid=" + ChangeCityColumnLiveData.getAdviceId());
                    ps.getExtras().putString("url", url);
                    ps.navigation();
                }
            }
        });
        dataBinding.cityLocation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location button does nothing unless the application's sIsXinhunan flag is
                // set.
                if(BaseApplication.sIsXinhunan) {
                    String adviceid = ChangeCityColumnLiveData.getAdviceId();
                    Postcard ps = ARouter.getInstance().build("/social_sdk_library/web");
                    String url = "https://h5.city-news.example/service/#/pages/rmt/citySelection?adviceid=" + adviceid;
                    ps.getExtras().putString("url", url);
                    ps.navigation();
                    // 监控城市卡片选择城市按钮次数
                    Monitor.getInstance().onEvent("city_card_location",
                            Monitor.buildParams(new Pair<>("city_name", viewModel.cityName)));
                }
            }
        });
        // More opens the channel page, with keyword hncity for city cards or hour24 for 24-hour
        // cards; other card types do nothing.
        dataBinding.more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.cardType == ListcardViewModel.CITY) {
                    Postcard ps = ARouter.getInstance().build("/xhnnews/channel");
                    ps.getExtras().putString("keyword", "hncity");
                    ps.navigation();
                    // 监控城市卡片更多按钮的点击次数
                    try {
                        Monitor.getInstance().onEvent("city_card_more",
                                Monitor.buildParams(new Pair<>("city_name", "" + viewModel.cityName)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (viewModel.cardType == ListcardViewModel.HOT_24) {
                    Postcard ps = ARouter.getInstance().build("/xhnnews/channel");
                    ps.getExtras().putString("keyword", "hour24");
                    ps.navigation();

                    // 监控24卡片更多按钮的点击次数
                    Monitor.getInstance().onEvent("24hot_card_more");
                }
            }
        });
        // Duplicates the 24-hour path of the more button, for the separate hotMore view.
        dataBinding.hotMore.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View view) {
                if(viewModel.cardType == ListcardViewModel.HOT_24) {
                    Postcard ps = ARouter.getInstance().build("/xhnnews/channel");
                    ps.getExtras().putString("keyword", "hour24");
                    ps.navigation();

                    // 监控24卡片更多按钮的点击次数
                    Monitor.getInstance().onEvent("24hot_card_more");
                }
            }
        });
        // A 24-hour card with no title switches to child 1 and shows the rewen image instead of
        // text; any other card shows child 0.
        if (viewModel.cardType == ListcardViewModel.HOT_24 && TextUtils.isEmpty(viewModel.title)) {
            dataBinding.titleSwitcher.setDisplayedChild(1);
            dataBinding.titleImage.setBackgroundResource(R.mipmap.rewen);
        } else {
            dataBinding.titleSwitcher.setDisplayedChild(0);
        }
        // Runs after the check above, so a city card always ends on the text title, with the
        // fallback text when cityTitle is empty.
        if (viewModel.cardType == ListcardViewModel.CITY) {
            // 显示城市卡片标题
            dataBinding.titleSwitcher.setDisplayedChild(0);
            if (!TextUtils.isEmpty(viewModel.cityTitle)) {
                dataBinding.titleText.setText(viewModel.cityTitle);
            } else {
                dataBinding.titleText.setText("市州精选");
            }
        }
    }
}
