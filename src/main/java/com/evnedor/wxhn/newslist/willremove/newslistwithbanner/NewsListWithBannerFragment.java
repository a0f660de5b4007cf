/*
 * Shows one column's news list, given by the NewsListParams in its arguments, a page at a time.
 * The page registers in PAGES from onCreate to onDestroy so the list service can reach it. init
 * builds the views and adapter, picks JiaoYuHaoNewsListModel or NewsListModel from params.type,
 * and connects pull-to-refresh and load-more to the model. Model callbacks copy their data and
 * post it to the main handler, and they drop it if the view is gone by then. onNetworkResponded
 * sends News_ad items to the banner pager and the rest to the list. The pager's adapter plays only
 * the banner page being shown, and only while the fragment is resumed.
 */
package com.evnedor.wxhn.newslist.willremove.newslistwithbanner;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.mvvm.model.PagingResult;
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment;
import cn.com.elrotor.mobile.common.db.tables.News_ad;
import cn.com.elrotor.mobile.common.router.newslist.NewsListStringType;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.newslistwithbanner.models.JiaoYuHaoNewsListModel;
import com.evnedor.wxhn.newslist.home.newslistwithbanner.models.NewsListModel;
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.BannerItemView;
import com.evnedor.wxhn.newslist.willremove.basenewslist.BaseNewsListRecyclerViewAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A news list page: the column named by its NewsListParams ("params" argument), loaded a page at
 * a time; pull to refresh, load more at the end, tips for loading, an empty list and errors.
 */
public class NewsListWithBannerFragment extends BaseMvpFragment implements IBaseModelListener<List<BaseViewModel>> {
    /**
     * The argument key under which withParams stores the serialized NewsListParams.
     */
    public static final String PARAMS = "params";
    /** The list pages that exist, for the list service's calls. */
    public static final Set<NewsListWithBannerFragment> PAGES = new CopyOnWriteArraySet<>();

    /**
     * Null only before onCreate, and a default object when no arguments were given. updateTitle
     * changes its title field.
     */
    public NewsListParams params;
    public BaseNewsListRecyclerViewAdapter adapter;
    /**
     * Set in init, before the refresh and load-more listeners that call it are connected.
     */
    public MvvmBaseModel<?, ?> model;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView titleView;
    public ViewPager bannerPager;
    /**
     * Banners build up across loaded pages and are cleared only when the first page loads again.
     */
    public final ArrayList<News_ad> banners = new ArrayList<>();
    /**
     * The banner page playing now, or null. It is cleared when the fragment pauses.
     */
    private BannerItemView shownBanner;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Generic so that subclasses such as WenZhengNewsListFragment come back as their own type. It
     * replaces any arguments already set on the fragment.
     */
    public static <F extends NewsListWithBannerFragment> F withParams(F fragment, NewsListParams params) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(PARAMS, params);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Subclasses can override this to supply their own adapter; it starts with no rows.
     */
    public BaseNewsListRecyclerViewAdapter createAdapter() {
        return new BaseNewsListRecyclerViewAdapter(new ArrayList<>());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments or a missing key give default params, so later reads of params never
        // find null.
        params = getArguments() != null ? (NewsListParams) getArguments().getSerializable(PARAMS) : null;
        if (params == null) {
            params = new NewsListParams();
        }
        // Registered before any view exists, which is why the service checks getView() or
        // isResumed() before acting on a page.
        PAGES.add(this);
    }

    @Override
    public boolean isUserDataBinding() {
        return false;
    }

    @Override
    public int setContentView() {
        return R.layout.news_list_with_banner;
    }

    @Override
    public void init() {
        titleView = (TextView) findViewById(R.id.news_list_title);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.news_list_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.news_list_recycler);
        updateTitle(params.title);
        titleView.setVisibility(params.showHead ? View.VISIBLE : View.GONE);
        adapter = createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        bannerPager = (ViewPager) findViewById(R.id.news_list_banner);
        bannerPager.setAdapter(new BannerAdapter());
        // The constant is on the left of equals, so a null type safely picks NewsListModel.
        if (NewsListStringType.JIAO_YU_HAO_PERSONAL_PAGE_LIST.getValue().equals(params.type)) {
            model = new JiaoYuHaoNewsListModel(this, params.classId);
        } else {
            model = new NewsListModel(this, params.classId);
        }
        refreshLayout.setOnRefreshListener(layout -> model.refresh());
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnLoadMoreListener(layout -> model.loadNextPage());
        // The retry in the tips also reloads the first page.
        initTips(refreshLayout, () -> model.refresh());
        // If isLoadData is false, the list stays empty until reload() or a refresh is called from
        // outside.
        if (params.isLoadData) {
            reload();
        }
    }

    /** Loads the first page again under the loading tip. */
    public void reload() {
        // The loading tip is hidden in onNetworkResponded when data arrives; a failure goes to
        // showError.
        showLoading(true);
        model.refresh();
    }

    public void updateTitle(String title) {
        // Writes the title back into params too, because the list service matches pages on
        // params.title for scrolling.
        params.title = title;
        titleView.setText(title);
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    /** A page came: the first page replaces the rows, a later one adds to them; banners go to the pager. */
    public void onNetworkResponded(ArrayList value, boolean isRefresh) {
        hideLoading();
        List<BaseViewModel> rows = new ArrayList<>();
        if (isRefresh) {
            banners.clear();
        }
        // Every item that is not a News_ad is cast to BaseViewModel.
        for (Object item : value) {
            if (item instanceof News_ad) {
                banners.add((News_ad) item);
            } else {
                rows.add((BaseViewModel) item);
            }
        }
        // Paired with getItemPosition returning POSITION_NONE, so every banner page is rebuilt
        // with current data.
        bannerPager.getAdapter().notifyDataSetChanged();
        bannerPager.setVisibility(banners.isEmpty() ? View.GONE : View.VISIBLE);
        if (isRefresh) {
            adapter.setData(rows);
            refreshLayout.finishRefresh();
            // Turns load-more back on after an earlier page reported no more data.
            refreshLayout.setNoMoreData(false);
            // The empty check looks at value, banners included. So a first page holding only
            // banners shows no empty tip, even though the list has no rows.
            if (value.isEmpty()) {
                showError(true, getString(R.string.news_list_empty));
            }
        } else if (value.isEmpty()) {
            // A later page that is empty ends loading for good. A later page holding only banners
            // still goes to addData, with no rows added.
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            adapter.addData(rows);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFinish(MvvmBaseModel<?, ?> model, List<BaseViewModel> data, PagingResult... pagingResults) {
        // With no paging result, the response is treated as the first page.
        boolean firstPage = pagingResults.length == 0 || pagingResults[0].isFirstPage();
        // The data is copied now, so changes to the model's list before the post runs do not reach
        // the rows.
        ArrayList<BaseViewModel> value = data != null ? new ArrayList<>(data) : new ArrayList<>();
        mainHandler.post(() -> {
            // The response is dropped if the view was destroyed before the posted code runs.
            if (getView() != null) {
                onNetworkResponded(value, firstPage);
            }
        });
    }

    @Override
    public void onLoadFail(MvvmBaseModel<?, ?> model, List<BaseViewModel> error, PagingResult... pagingResults) {
        boolean firstPage = pagingResults.length == 0 || pagingResults[0].isFirstPage();
        mainHandler.post(() -> {
            if (getView() != null) {
                // Both are finished, since the callback does not say whether a refresh or a
                // load-more failed.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                showError(firstPage);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that the next setPrimaryItem counts as a change and resumes a page.
        if (shownBanner != null) {
            shownBanner.pause();
            shownBanner = null;
        }
    }

    /** One BannerItemView a banner; the page shown plays its preview. */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page views themselves are the objects the pager tracks.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new view is made for every page; views are not reused.
            BannerItemView page = new BannerItemView(container.getContext());
            page.setData(banners.get(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            ((BannerItemView) object).pause();
            // The page is paused before it is removed, so a page leaving the pager stops playing.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes the pager treat every page as changed on notifyDataSetChanged, so all banner
            // pages are rebuilt.
            return POSITION_NONE;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The pager calls this again and again for the same page, so only a new page triggers
            // pause and resume. Nothing plays while the fragment is not resumed.
            if (object != shownBanner && isResumed()) {
                if (shownBanner != null) {
                    shownBanner.pause();
                }
                shownBanner = (BannerItemView) object;
                shownBanner.resume();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The page leaves PAGES first, so service calls no longer reach a page being destroyed.
        PAGES.remove(this);
        unBindRxBus();
        super.onDestroy();
    }
}
