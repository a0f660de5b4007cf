/*
 * Shows search results for a keyword and search type taken from the launching intent, and lists
 * local subscription channels whose name or pinyin matches the keyword. onCreate reads the extras
 * and builds the adapters and refresh layout, then startSearch triggers an automatic refresh whose
 * listener resets page and calls loadData. loadData sends the request to one of three models
 * chosen by type, and all of them report to the single searchObserver, which fills or extends
 * results and the adapter for that type. page is shared by the refresh and load-more handlers and
 * the observer, which rolls it back when a later page fails or comes back empty.
 */
package cn.com.elrotor.mobile.xhnsearch.search

import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.beans.xiangwen.XW_list
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_base
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import cn.com.elrotor.mobile.xhnsearch.R
import cn.com.elrotor.mobile.xhnsearch.databinding.ActivitySearchResultBinding
import cn.com.elrotor.mobile.xhnsearch.model.WenzhengSearchModel
import cn.com.elrotor.mobile.xhnsearch.model.XWSearchModel
import cn.com.elrotor.mobile.xhnsearch.model.XhnSearchModel
import cn.com.elrotor.mobile.xhnsearch.search.channelview.ChannelViewModel
import cn.com.elrotor.mobile.xhnsearch.search.zhengwuitemview.ZWItemViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.github.promeg.pinyinhelper.Pinyin
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import java.util.Locale

class SearchResultActivity : BaseSlideBackActivity() {
    /**
     * 搜索分页,默认从第0页开始
     */
    private var page = 0

    /**
     * Bound in onCreate before initView runs; every other method reads views through it, so none
     * of them may run earlier.
     */
    private lateinit var viewBinding: ActivitySearchResultBinding

    /**
     * One model per search type; loadData calls only the one matching type, and each reports to
     * searchObserver.
     */
    var xwSearchModel = XWSearchModel()
    var xhnSearchModel = XhnSearchModel()
    var wenzhengSearchModel = WenzhengSearchModel()

    /**
     * 搜索的结果
     */
    private val results = ArrayList<Any>()

    //快速订阅搜索
    private var channelModels = ArrayList<ChannelViewModel>()

    //根据type类型区分模块
    private lateinit var searchRvAdapter: SearchRvAdapter
    private lateinit var channelRvAdapter: SearchChannelRecyclerViewAdapter
    private lateinit var zhengWuRvAdapter: ZhengWuRecyclerViewAdapter

    /**
     * Stays -1 until initHeader reads the "type" extra; it picks the adapter, the search model and
     * the click behaviour, so initHeader must run before initRecyclerViews.
     */
    private var type = -1
    private var keyword = ""

    // 三种搜索共用的结果回调
    private val searchObserver = object : MvvmNetworkObserver<Any?>() {
        // A value that isn't an ArrayList changes nothing beyond stopping the refresh and
        // load-more indicators.
        override fun onSuccess(value: Any?, isFromCache: Boolean) {
            // Both indicators are closed first, whatever the result, so neither is left spinning.
            if (viewBinding.smartRefreshLayout.isRefreshing) viewBinding.smartRefreshLayout.finishRefresh()
            if (viewBinding.smartRefreshLayout.isLoading) viewBinding.smartRefreshLayout.finishLoadMore()
            if (value is ArrayList<*>) {
                tips.hideLoading() //显示内容
                if (value.isNotEmpty()) {
                    // Page 0 means a fresh search, so results is replaced. Later pages are appended
                    // to results, which the adapters hold as their list.
                    if (page <= 0) {
                        results.clear()
                        results.addAll(value as Collection<Any>)
                        if (type == 2) {
                            // The government adapter gets the whole results list cast to
                            // ZWItemViewModel, so type 2 responses must hold only that class.
                            zhengWuRvAdapter.setData(results as List<ZWItemViewModel>)
                        } else {
                            searchRvAdapter.setNewData(results)
                        }
                        // Load-more stays disabled from initRefreshLayout until a first page
                        // brings at least 10 items, e.g. 10 results enable it while 9 leave it
                        // off.
                        if (results.size >= 10) {
                            viewBinding.smartRefreshLayout.setEnableLoadMore(true) //设置为可加载
                        }
                    } else {
                        if (type == 2) {
                            // For type 2 the new items go into results and the whole list is
                            // handed to setData again; other types append only the new page with
                            // addData.
                            zhengWuRvAdapter.setData(results.apply { addAll(value as Collection<Any>) } as List<ZWItemViewModel>)
                        } else {
                            searchRvAdapter.addData(value as Collection<Any>)
                        }
                        viewBinding.searchRecyclerView.requestLayout()
                    }
                } else {
                    // An empty later page undoes the increment from onLoadMore, e.g. an empty page
                    // 2 sets page back to 1, so the next load-more asks for page 2 again.
                    if (page > 0) {
                        page--
                        MyToast.show(mContext, "没有更多了！")
                    } else {
                        tips.showEmpty(R.mipmap.tips_no_found)
                    }
                }
            }
        }

        override fun onFailure(e: ResponseThrowable) {
            if (viewBinding.smartRefreshLayout.isRefreshing) viewBinding.smartRefreshLayout.finishRefresh()
            if (viewBinding.smartRefreshLayout.isLoading) viewBinding.smartRefreshLayout.finishLoadMore()
            // Same rollback on failure, while page 0 stays 0; the error tips carry a retry that
            // calls loadData with this rolled-back page.
            if (page > 0) {
                page--
            }
            tips.showError(true, e.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySearchResultBinding.inflate(layoutInflater)

        setContentView(viewBinding.root)
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, viewBinding.rootLayout)
        initView()

        // Runs after initView, which has read the extras, built the adapters and loaded the
        // channelModels that startSearch filters.
        startSearch()
    }

    fun startSearch() {
        tips.showLoading(true)
        when (type) {
            2 -> zhengWuRvAdapter.setKeyword(keyword)
            else -> searchRvAdapter.setKeyword(keyword)
        }
        // autoRefresh fires the refresh listener set in initRefreshLayout, which sets page to 0
        // and calls loadData, so the first request starts here.
        viewBinding.smartRefreshLayout.autoRefresh()
        updateChannelList(false)
    }

    private fun initView() {
        initHeader()
        initRefreshLayout()
        initRecyclerViews()
    }

    fun onBackClick(view: View) {
        finish()
    }

    private fun initTipsWrapper() {
        // The tips view wraps the refresh layout, and its retry action calls onRetry.
        initTips(viewBinding.smartRefreshLayout) { onRetry() }
    }

    protected fun onRetry() {
        // Retries with the current page, which onFailure has already rolled back.
        loadData()
    }

    private fun onRefresh(refreshLayout: RefreshLayout?) {
        page = 0
        loadData()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout?) {
        // Incremented before the request; searchObserver lowers it again on failure or an empty
        // page.
        page++
        loadData()
    }

    // type：0、3 新湖南搜索，1 湘问搜索，2 政务搜索
    fun loadData() {
        // A type of -1, from a missing extra, sends no request and finds nothing.
        when (type) {
            0, 3 -> {
                xhnSearchModel.search(page, keyword, searchObserver)
                Monitor.getInstance().onEvent("searchpage_search", Monitor.buildParams(Pair("keyword", keyword)))
            }
            1 -> xwSearchModel.search(page, keyword, searchObserver)
            2 -> {
                wenzhengSearchModel.search(page, keyword, searchObserver)
                Monitor.getInstance().onEvent("gov_search", Monitor.buildParams(Pair("keyword", keyword)))
            }
            else -> searchObserver.onSuccess(ArrayList<Any>(), false)
        }
    }

    //快速订阅搜索
    fun loadChannels(): List<ChannelViewModel> {
        // Reads every row of one of two subscription tables, chosen by
        // BaseApplication.sIsXinhunan, into their shared base type.
        val columns = ArrayList<Dingyue_list_base>()
        if (BaseApplication.sIsXinhunan) {
            val dao = NewsDBHelper.getInstance(this).getDao<Dingyue_list_xhn>(Dingyue_list_xhn::class.java)
            columns.addAll(dao.queryForAll())
        } else {
            val dao = NewsDBHelper.getInstance(this).getDao<Dingyue_list>(Dingyue_list::class.java)
            columns.addAll(dao.queryForAll())
        }
        // Each title becomes a channel model whose pinyin is the per-character Pinyin.toPinyin
        // output joined in order. This runs once, from initRecyclerViews, and appends without
        // clearing channelModels.
        for (column in columns) {
            val viewModel = ChannelViewModel()
            viewModel.channelId = column.id.toString()
            viewModel.channelName = column.title
            for (char in column.title.toCharArray()) {
                viewModel.pinyin += Pinyin.toPinyin(char)
            }
            channelModels.add(viewModel)
        }
        return channelModels
    }

    fun initHeader() {
        viewBinding.btnBack.setOnClickListener { view: View? -> onBackClick(view!!) }
        // Read here rather than in onCreate, so initHeader has to stay first in initView.
        type = intent.getIntExtra("type", -1)
        keyword = intent.getStringExtra("keyword") ?: ""
        initTipsWrapper()
    }

    fun initRecyclerViews() {
        // searchRvAdapter gets type and keyword at construction; startSearch sets the keyword
        // again on whichever adapter is in use.
        searchRvAdapter = SearchRvAdapter(R.layout.search_list_item, ArrayList(), type, keyword)
        channelRvAdapter = SearchChannelRecyclerViewAdapter()
        zhengWuRvAdapter = ZhengWuRecyclerViewAdapter()
        viewBinding.searchRecyclerView.setHasFixedSize(true)
        viewBinding.searchRecyclerView.setNestedScrollingEnabled(false)
        viewBinding.searchRecyclerView.setLayoutManager(LinearLayoutManager(mContext))
        // Only one adapter is attached, chosen by type.
        viewBinding.searchRecyclerView.setAdapter(if (type == 2) zhengWuRvAdapter else searchRvAdapter)
        viewBinding.searchRecyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Clicks do nothing while results is empty. Types 0 and 3 open the item's router,
                // and type 1 opens the detail route with the item's did and isNews and isOpenPl
                // set to false; type 2 has no branch.
                if (results.size > 0) {
                    when (type) {
                        0, 3 -> {
                            val newsList = adapter.getItem(position) as News_list
                            IntentUtil.openRouter(mContext, newsList.getRouter())
                        }
                        1 -> {
                            val xwList = results[position] as XW_list
                            val id: String = xwList.did.toString()
                            val isNews: String = xwList.isNews.toString()
                            if (mContext != null && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(isNews)) {
                                val postcard = ARouter.getInstance().build("/xiangwen/detail")
                                postcard.extras.putString("id", id)
                                postcard.extras.putString("isNews", isNews)
                                postcard.extras.putBoolean("isOpenPl", false)
                                postcard.navigation()
                            }
                        }
                    }
                }
                // Runs for every click, whether or not a branch navigated.
                CommonTools.markItemViewClicked(view)
            }
        })

        viewBinding.channelRecyclerView.setLayoutManager(LinearLayoutManager(this))
        viewBinding.channelRecyclerView.setAdapter(channelRvAdapter)
        viewBinding.browseAllTextView.setOnClickListener { updateChannelList(true) }
        loadChannels()
    }

    fun initRefreshLayout() {
        // Load-more starts off and is turned on by searchObserver after a full first page.
        viewBinding.smartRefreshLayout.setEnableLoadMore(false) //不可加载
        viewBinding.smartRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        viewBinding.smartRefreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout? -> onRefresh(refreshLayout) }
        viewBinding.smartRefreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout? -> onLoadMore(refreshLayout) }
    }

    fun updateChannelList(showAll: Boolean) {
        var showLists: MutableList<ChannelViewModel> = ArrayList()
        for (model in channelModels) {
            // A channel matches if its pinyin contains the upper-cased keyword or its name
            // contains the keyword as typed; each match gets the keyword stored on it.
            if (model.pinyin.contains(keyword.uppercase(Locale.getDefault())) || model.channelName.contains(keyword)) {
                model.keyword = keyword
                showLists.add(model)
            }
        }
        if (showLists.size >= 0) {
            viewBinding.searchChannelLayoutId.setVisibility(if (showLists.size == 0) View.GONE else View.VISIBLE)
            // Up to 5 matches are all shown with no browse-all link. Above 5, e.g. 8 matches,
            // showAll false shows the first 5 plus the link; the link calls this with true, which
            // shows all 8 and hides the link.
            if (showLists.size <= 5) {
                viewBinding.browseAllTextView.setVisibility(View.GONE)
            } else {
                showLists = if (showAll) {
                    showLists
                } else {
                    showLists.subList(0, 5)
                }
                viewBinding.browseAllTextView.setVisibility(if (showAll) View.GONE else View.VISIBLE)
            }
        }
        channelRvAdapter.setData(showLists)
    }
}
