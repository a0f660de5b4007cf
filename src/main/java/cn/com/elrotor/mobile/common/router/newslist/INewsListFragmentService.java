/*
 * ARouter service for building news lists. Fragments can be created from loose arguments, from a
 * NewsListParams builder, or as the home variant. Converters turn News_list and Zhuanti_data rows
 * into BaseViewModel lists, which is the same type the adapter factories accept. The remaining
 * calls act on an existing list.
 */
package cn.com.elrotor.mobile.common.router.newslist;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.db.tables.Zhuanti_data;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

/**
 * 制作新闻列表的Fragment 的接口对外的服务。
 *
 */
public interface INewsListFragmentService extends IProvider {
    /**
     * 创建一个新闻列表框，使用参数生成
     * @param displayTitle  传递的是名称。
     * @param menuType  NewsListStringType
     */
    Fragment newNewsListFragment(String displayTitle,String menuType,String catName,int isRecommend,String catID,boolean isLoadData,boolean showHead,int page,boolean showTabHome,String extralParams,String extrateID);

    /**
     * Takes no arguments, so the implementation decides which list is refreshed.
     */
    void refreshList();

    /**
     * 使用串联模式，构造一个Fragment
     */
    Fragment createFragmentForParams(NewsListParams builder);

    /**
     * 首页设计为单独的方式来制定。
     */
    Fragment createHomeFragment(boolean showTabHome);


    /**
     * 文章详情推荐结构颠倒
     * @param menuType 列表类型
     */
    RecyclerView.Adapter createAdapterWithTitle(List<BaseViewModel> list, String menuType);

    /**
     * 创建一个标准的列表进行显示。
     */
    RecyclerView.Adapter createAdapter(List<BaseViewModel> list);

    /**
     * 跳转到新闻详情。按标准
     */
    void openNewsDetailWithPageTrack(String id, String trackPageName);

    /**
     * 清理所有的缓存文件。
     */
    void clearCache();

    /**
     * Picks the list to scroll by a URL string.
     */
    void scrollToTop(String url);

    /**
     * Converts topic rows; typeParams travels with them as a plain string.
     */
    List<BaseViewModel> convertTopicData(List<Zhuanti_data> dataList, String typeParams);

    /**
     * menuType here is a NewsListStringType value string, such as "normal".
     */
    void updateTitle(String title,String menuType);

    /**
     * 将服务器返回的数据转变成，可以使用的ViewModel列表。
     */
    List<BaseViewModel> convertNewsList(List<News_list> dataList);

    /**
     * Takes no arguments, like refreshList.
     */
    void reload();
}
