/*
 * Builds news list pages and their row adapters, and acts on the list pages that are alive. Each
 * page is a NewsListWithBannerFragment that carries a NewsListParams in its arguments. Calls that
 * affect every page walk the static NewsListWithBannerFragment.PAGES set. Those calls touch only
 * pages that are resumed, or that have a view, so pages without a layout are skipped. Topic data
 * becomes rows through News_list.parseNewsList and then NewsListConverterUtil, and clearing the
 * cache is handed to NewsServiceImpl.
 */
package com.evnedor.wxhn.newslist.services;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.NewsType;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.db.tables.Zhuanti_data;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.NewsListStringType;

import com.evnedor.wxhn.newslist.home.utils.NewsListConverterUtil;
import com.evnedor.wxhn.newslist.home.views.nopicturenews.NoPictureViewModel;
import com.evnedor.wxhn.newslist.home.views.titlelableview.TitleLabelViewModel;
import com.evnedor.wxhn.newslist.willremove.basenewslist.BaseNewsListRecyclerViewAdapter;
import com.evnedor.wxhn.newslist.willremove.newslistwithbanner.NewsListWithBannerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the news list pages and their adapters, and acts on the list pages that exist
 * (NewsListWithBannerFragment.PAGES). Found through VocServiceLoader.
 */
public class NewsListFragmentServiceImpl implements INewsListFragmentService {
    /** The column the home page lists. */
    public static final String HOME_CLASS_ID = "home";

    @Override
    public void init(Context context) {
    }

    @Override
    public Fragment newNewsListFragment(String displayTitle, String menuType, String catName, int isRecommend, String catID,
                                        boolean isLoadData, boolean showHead, int page, boolean showTabHome,
                                        String extralParams, String extrateID) {
        // Each argument is copied onto the params field of the same role: extralParams goes to
        // extraParams and extrateID goes to extraId.
        NewsListParams params = new NewsListParams();
        params.title = displayTitle;
        params.type = menuType;
        params.catName = catName;
        params.isRecommend = isRecommend;
        params.classId = catID;
        params.isLoadData = isLoadData;
        params.showHead = showHead;
        params.page = page;
        params.showTabHome = showTabHome;
        params.extraParams = extralParams;
        params.extraId = extrateID;
        return createFragmentForParams(params);
    }

    @Override
    public Fragment createFragmentForParams(NewsListParams builder) {
        return NewsListWithBannerFragment.withParams(new NewsListWithBannerFragment(), builder);
    }

    @Override
    public Fragment createHomeFragment(boolean showTabHome) {
        // The home page is the TUIJIAN menu type with isRecommend 1 and class id "home". It loads
        // data at once, hides the head title and starts at page 1.
        return newNewsListFragment(null, NewsListStringType.TUIJIAN.getValue(), null, 1, HOME_CLASS_ID,
                true, false, 1, showTabHome, null, null);
    }

    @Override
    public void refreshList() {
        // Only resumed pages start an automatic pull-to-refresh; other pages are left as they are.
        for (NewsListWithBannerFragment page : NewsListWithBannerFragment.PAGES) {
            if (page.isResumed()) {
                page.refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void reload() {
        for (NewsListWithBannerFragment page : NewsListWithBannerFragment.PAGES) {
            if (page.isResumed()) {
                page.reload();
            }
        }
    }

    @Override
    public RecyclerView.Adapter createAdapterWithTitle(List<BaseViewModel> list, String menuType) {
        TitleLabelViewModel title = new TitleLabelViewModel();
        title.itemTitle = menuType;
        // The title row is added first, so it sits at position 0 above the given rows. The adapter
        // drops any row whose class it cannot show.
        List<BaseViewModel> rows = new ArrayList<>();
        rows.add(title);
        rows.addAll(list);
        return createAdapter(rows);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<BaseViewModel> list) {
        return new BaseNewsListRecyclerViewAdapter(list);
    }

    @Override
    public void openNewsDetailWithPageTrack(String id, String trackPageName) {
        // The detail opens as a normal news item, with the track page name passed as the router
        // title. The application instance serves as the context.
        BaseRouter router = new BaseRouter();
        router.newsType = NewsType.NORMAL_NEWS;
        router.newsId = id;
        router.title = trackPageName;
        IntentUtil.openRouter(BaseApplication.INSTANCE, router);
    }

    @Override
    public void clearCache() {
        NewsServiceImpl.clearCache();
    }

    @Override
    public void scrollToTop(String url) {
        for (NewsListWithBannerFragment page : NewsListWithBannerFragment.PAGES) {
            // A page matches when the url equals either its params.url or its params.title. A null
            // url matches no page, and pages without a view are skipped.
            if (page.getView() != null && url != null && (url.equals(page.params.url) || url.equals(page.params.title))) {
                page.scrollToTop();
            }
        }
    }

    @Override
    public List<BaseViewModel> convertTopicData(List<Zhuanti_data> dataList, String typeParams) {
        // After conversion, only NoPictureViewModel rows get typeParams as their topic id; rows of
        // other kinds are returned unchanged.
        List<BaseViewModel> rows = NewsListConverterUtil.convertNewsList(News_list.parseNewsList(dataList));
        for (BaseViewModel row : rows) {
            if (row instanceof NoPictureViewModel) {
                ((NoPictureViewModel) row).setZhuanti_id(typeParams);
            }
        }
        return rows;
    }

    @Override
    public void updateTitle(String title, String menuType) {
        for (NewsListWithBannerFragment page : NewsListWithBannerFragment.PAGES) {
            // Every page with a view whose params.type equals menuType is retitled, so several
            // pages can change at once. A null menuType changes none.
            if (page.getView() != null && menuType != null && menuType.equals(page.params.type)) {
                page.updateTitle(title);
            }
        }
    }

    @Override
    public List<BaseViewModel> convertNewsList(List<News_list> dataList) {
        return NewsListConverterUtil.convertNewsList(dataList);
    }
}
