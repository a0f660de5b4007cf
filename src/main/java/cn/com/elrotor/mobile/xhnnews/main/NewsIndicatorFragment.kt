/*
 * Runs the news home screen: a ViewPager of column pages with a tab strip in a header view, a
 * hotspot banner, and a Compose overlay on the header for the first column. loadColumns shows the
 * column list that DingyueListModel returns, and the callback object then rebuilds the pager from
 * stored columns on success, or falls back to stored columns or an error on failure. RxBus events
 * drive reloads, jumps to a column, page flipping and the new-column dot. A location column is
 * added only once both a location event and a finished column load have arrived, whichever comes
 * second. selectedIndex, columnTitle and showIndicator are Compose state shared by the pager
 * callbacks and the overlay composables.
 */
package cn.com.elrotor.mobile.xhnnews.main

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.newslist.GoNextFragment
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.theme.AppTheme
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.model.NoRefreshCallbackInterface
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.tips.NoNetworkActivity
import cn.com.elrotor.mobile.base.util.Logcat
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderView
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderViewModel
import cn.com.elrotor.mobile.common.actionbar.tablayout.ThemeManager
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_base
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData
import cn.com.elrotor.mobile.common.rxbusevent.AdFinishEvent
import cn.com.elrotor.mobile.common.rxbusevent.DingyueChangeEvent
import cn.com.elrotor.mobile.common.rxbusevent.DisNewColumnEvent
import cn.com.elrotor.mobile.common.rxbusevent.HuodongEvent
import cn.com.elrotor.mobile.common.rxbusevent.JumpColumnEvent
import cn.com.elrotor.mobile.common.rxbusevent.JumpXiangWenEvent
import cn.com.elrotor.mobile.common.rxbusevent.LocationSuccessEvent
import cn.com.elrotor.mobile.common.rxbusevent.ShowNewColumnEvent
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.databinding.FragmentNewsIndicatorBinding
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueActivity
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueListModel
import cn.com.elrotor.mobile.xhnnews.dingyue.NewsIndicatorAdapter
import cn.com.elrotor.mobile.xhnnews.main.widget.BaseNewsIndicatorFragment
import cn.com.elrotor.mobile.xhnnews.main.widget.HotspotManager
import org.jetbrains.anko.startActivity

class NewsIndicatorFragment :
    BaseNewsIndicatorFragment<NewsPresenter>(), NewsContract.View, View.OnClickListener {
    /**
     * Created and asked to load in initPresenterAndHotspot, fed by showHuodong and onHuodongEvent,
     * and released in onDestroy.
     */
    private var hotspotManager: HotspotManager? = null
    /**
     * Set only by onLocationReady. Together with dataLoaded it gates dispatchLocationChange, so
     * the location column is added whichever of the two signals comes last.
     */
    private var locationResolved = false
    /**
     * Set by markDataLoaded after a successful or unchanged column load. It is never reset, so
     * later loads also re-run dispatchLocationChange.
     */
    private var dataLoaded = false
    /**
     * Replaced by a new adapter on every non-empty updateColumns. It is first assigned with an
     * empty list in initPager, and any code that reads it before that would fail.
     */
    private lateinit var mAdapter: NewsIndicatorAdapter<Dingyue_list_xhn>
    private lateinit var mNewsActionBar: FragmentHeaderView
    private lateinit var mBinding: FragmentNewsIndicatorBinding
    /**
     * Compose state for the selected page. onPageSelected writes it, and the overlay composables
     * read it to style the first column's title and show its icon.
     */
    private var selectedIndex = mutableStateOf(0)
    /**
     * Title of the first column, shown by ToutiaoMaskTitle. While it is empty, initToutiaoMask
     * draws no overlay.
     */
    private var columnTitle = mutableStateOf("")
    private var mDingyueListModel = DingyueListModel()
    /**
     * Becomes false while the pager is moving from page 0 or 1 and true again when it is idle.
     * ToutiaoMaskIndicator uses it to hide the strip and icon during a swipe.
     */
    private val showIndicator = mutableStateOf(true)

    /**
     * Creates mBinding, which init and every other method rely on, so this must run before init.
     */
    override fun getDataBindingView(parent: ViewGroup?): View? {
        val inflater = requireContext()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_news_indicator, parent, false
        )
        return mBinding.root
    }

    /**
     * 只有当同时存在位置信息和服务端栏目数据时, 才进行城市频道的状态切换
     */
    private fun dispatchLocationChange() {
        // Either flag may arrive first. Whichever call comes second passes this check and does the
        // work.
        if (mContext == null || !locationResolved || !dataLoaded) return
        if (SharedPreferencesTools.getXhnBigScreenModeEnable())
            return // 大屏模式下禁用位置频道
        // Element 0 of the stored address is the city, matching what updateLocationCity compares
        // against the live data's city.
        var city = SharedPreferencesTools.getLocationAddress()[0]
        if (!TextUtils.isEmpty(city)) {
            val cityColumn = DingyueListModel.getCityColumn(
                mContext, city
            )

            // No event is sent when there is no column for the city, when the column already has
            // city flag 1, or when addCityColumn finds it already placed and changes nothing.
            if (cityColumn == null || cityColumn.getCityFlag() == 1 || !addCityColumn(cityColumn)) return

            // addCityColumn has already saved the new order. This event makes onDingyueChange
            // reload the pager from storage.
            val event = DingyueChangeEvent()
            event.classId = cityColumn.getClassId()
            // False keeps the pager from jumping to the new location column. onDingyueChange only
            // calls selectColumn when this is true.
            event.needSelect = false
            RxBus.getInstance().post(event)

        }
    }

    /**
     * The order matters: initActionBar must create mNewsActionBar before initPager uses its tab
     * layout, and initPager must create mAdapter before any column update or click handler reads
     * it.
     */
    override fun init() {
        mBinding.ivNewColumnNote.setOnClickListener(this)
        initPresenterAndHotspot()
        // Pushes the stored city and district into the shared live data when they differ, before
        // any location event arrives.
        updateLocationCity()
        initActionBar()
        initPager()
        bindRxBus()
    }

    /**
     * 包含位置频道的城市添加及新位置的动态加载
     * 根据SharedPreferencesTools.getLocationAddress() 是否改变来判定是否要添加/动态加载
     */
    private fun updateLocationCity(){
        // 只有当 城市名变化 或 区县名变化 时,才进行位置切换

        if (SharedPreferencesTools.getLocationAddress()[0] != ChangeCityColumnLiveData.getInstance()
                .value?.city
            || SharedPreferencesTools.getLocationAddress()[4] != ChangeCityColumnLiveData.getInstance()
                .value?.district
        ) {
            // Sends element 0 as the city and element 4 as the district. If the live data has no
            // value yet, the comparison above differs whenever the stored entries are non-null.
            ChangeCityColumnLiveData.getInstance()
                .changeCity(SharedPreferencesTools.getLocationAddress()[0],
                    SharedPreferencesTools.getLocationAddress()[4])
        }
    }

    /**
     * Builds the header with tabs and the subscribe button and inserts it as the first child of
     * the header container.
     */
    private fun initActionBar() {
        val actionBarViewModel = FragmentHeaderViewModel()
        actionBarViewModel.showTabLayout = true
        actionBarViewModel.showDingyueButton = true
        actionBarViewModel.actionBarConfig.arrayResId = R.array.action_bar_config_for_first_tab
        mNewsActionBar = FragmentHeaderView(context, actionBarViewModel)
        mNewsActionBar.btnDingyue.setOnClickListener(this)
        mBinding.header.addView(mNewsActionBar, 0)

        // The Compose overlay for the first column is attached only when this application flag is
        // set.
        if(BaseApplication.sIsXinhunan){
            initToutiaoMask()
        }
    }

    override fun setContentView(): Int {
        return R.layout.fragment_news_indicator
    }

    override fun isUserDataBinding(): Boolean {
        return true
    }

    /**
     * The retry action given to initTips reloads the columns.
     */
    private fun initPresenterAndHotspot() {
        initTips(mBinding.newsList) { loadColumns() }
        presenter = NewsPresenter(this.context, this)
        // The hotspot manager starts loading as soon as it is created.
        hotspotManager = HotspotManager(mContext, mBinding.mHotspotView).apply {
            loadHotspot()
        }
        findViewById(R.id.iv_top_no_network).setOnClickListener(this)
    }

    /**
     * Installs an empty adapter so that mAdapter is set before the first load. The real adapter is
     * swapped in by updateColumns.
     */
    private fun initPager() {
        mAdapter = NewsIndicatorAdapter(
            context,
            getChildFragmentManager(),
            ArrayList<Dingyue_list_xhn>(),
            arguments?.getString("title")
        )

        mNewsActionBar.tabLayout.setCustomTabView(R.layout.custom_tab_layout, R.id.custom_tab_title)
        mNewsActionBar.tabLayout.setTabOptions(true, false)
        // The listener is added once and survives adapter swaps, since updateColumns only replaces
        // the adapter.
        mBinding.newsList?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                Logcat.I("onPageScrollStateChanged:---" + state)
                if (state == ViewPager.SCROLL_STATE_IDLE) {//仅当页面完全展示出来时才更新
                    showIndicator.value = true
                } else {
                    // Only swipes that start from page 0 or 1 hide the indicator, because the
                    // first column's overlay sits at the start of the tab strip.
                    if (mBinding.newsList.currentItem == 0 || mBinding.newsList.currentItem == 1)
                        showIndicator.value = false
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                Logcat.I("onPageScrolled:" + position + "---" + positionOffset + "---" + positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                Logcat.I("onPageSelected:" + position + "---")
                // Drives the overlay styling: page 0 gets the bold dark title and the icon.
                selectedIndex.value = position
                // 统计
                Monitor.getInstance().onEvent(
                    "news_list",
                    Monitor.buildParams(
                        Pair("title", mAdapter.dataList[position].getTitle()),
                        Pair("class_id", mAdapter.dataList[position].getClassId().toString())
                    )

                )

            }
        })

        loadColumns()
    }

    /**
     * Callback for the column request started in loadColumns. Every branch checks isAdded so that
     * a late result after the fragment is detached does nothing.
     */
    private val mBaseCallbackInterface = object : NoRefreshCallbackInterface<BaseBean>() {

        override fun onSuccess(value: BaseBean) {
            //每次数据更新之后都重新获取把栏目刷新一遍
            if (isAdded) {
                // Reads the stored columns rather than using the value, so the pager shows
                // whatever the model has saved.
                val dingyueList = DingyueListModel.getColumnDingyue(mContext)
                updateColumns(dingyueList)
                markDataLoaded()
            }
        }

        // When the pager is still empty, stored columns are used if there are any. Otherwise the
        // error is shown with true. If the pager already has pages, they stay and the error is
        // shown with false.
        override fun onFailure(cacheAndError: BaseBean) {
            if (isAdded) {
                MyToast.show(activity, cacheAndError.message as String)
                if (mAdapter.dataList.size <= 0) {
                    var dingyueList = DingyueListModel.getColumnDingyue(mContext)
                    if (dingyueList != null && dingyueList!!.size > 0) {
                        dingyueList = DingyueListModel.getColumnDingyue(mContext)
                        updateColumns(dingyueList)
                    } else {
                        showError(true, cacheAndError.message as String)
                    }
                } else {
                    showError(false, cacheAndError.message as String)
                }
            }
        }

        // Unchanged data still counts as loaded, so the location column can be applied.
        override fun onNoRefresh() {
            if (isAdded) {
                markDataLoaded()
            }
        }

        // Runs after success or failure. The one-second delay gives the new adapter time to settle
        // before the big-screen jump.
        override fun onFinish() {
            hideLoading()
            mBinding.newsList?.postDelayed({
                scrollToLastTabIfBigScreen()
            }, 1000)
        }

        // The target index equals the number of father columns. For example, with 5 father columns
        // it moves to page 5, and only if the adapter has at least 6 pages.
        private fun scrollToLastTabIfBigScreen() {
            if (SharedPreferencesTools.getXhnBigScreenModeEnable()) {
                // 如果是大屏模式，滑到最后一个父级栏目
                val dingyueList = DingyueListModel.getFatherColumns(mContext)
                val lastFatherIndex = dingyueList.size
                if (mAdapter.dataList.size > lastFatherIndex) {
                    mBinding.newsList?.setCurrentItem(lastFatherIndex)
                }
            }
        }
    }

    /**
     * The list returned by the call is shown at once, and mBaseCallbackInterface handles the
     * outcome of the request.
     */
    private fun loadColumns() {
        val dingyueList = mDingyueListModel.getDingyueList(mContext, mBaseCallbackInterface)
        updateColumns(dingyueList)
    }

    /**
     * An empty list changes nothing, so the previous adapter and pages stay.
     */
    private fun updateColumns(dingyueList: ArrayList<Dingyue_list_xhn>) {
        if (dingyueList.size > 0) {
            // A first column with a null title falls back to the default title text.
            columnTitle.value = dingyueList[0].getTitle() ?: "头条"
            // A new adapter is built each time instead of updating the old one, and the tab layout
            // and theme binding are then re-attached to it.
            mAdapter = NewsIndicatorAdapter(
                context,
                childFragmentManager,
                dingyueList,
                arguments?.getString("title")
            )
            mBinding.newsList.adapter = mAdapter
            mNewsActionBar.tabLayout.setViewPager(mBinding.newsList)
            // Resetting to 0 means the checks below never clamp. If the pager is on page 3, for
            // example, it jumps back to page 0 without animation.
            selectedIndex.value = 0
            ThemeManager.getInstance().bindTabLayout(
                mContext as LifecycleOwner,
                mNewsActionBar.tabLayout,
                mAdapter,
                mBinding.newsList
            )


            // 统计
            if (selectedIndex.value < mAdapter.dataList.size && selectedIndex.value >= 0) {
                Monitor.getInstance().onEvent(
                    "news_list",
                    Monitor.buildParams(
                        Pair("title", mAdapter.dataList[selectedIndex.value].getTitle()),
                        Pair("class_id", mAdapter.dataList[selectedIndex.value].getClassId().toString())
                    )
                )
            }

            if (selectedIndex.value > mAdapter.dataList.size - 1) {
                mBinding.newsList.setCurrentItem(mAdapter.dataList.size - 1, false)
            } else if (selectedIndex.value != mBinding.newsList.getCurrentItem()) {
                mBinding.newsList.setCurrentItem(selectedIndex.value, false)
            }
        }
    }

    /**
     * Routes the no-network icon, the reload button and the two "+" buttons. Quick-click
     * prevention is applied to every clicked view.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.iv_top_no_network) {
            mContext.startActivity<NoNetworkActivity>()
        } else if (id == R.id.tv_reload) {
            loadColumns()
        } else if (id == R.id.iv_new_column_note || id == R.id.btn_dingyue) {
            // 有栏目时点击"+"号进入栏目管理页；
            if (!mAdapter.dataList
                    .isNullOrEmpty()
            ) {
                // Only opens column management when there are columns. mContext must be an
                // Activity for the transition call below.
                mContext.startActivity<DingyueActivity>()
                (mContext as Activity).overridePendingTransition(
                    R.anim.slide_in_top,
                    R.anim.scale_out
                )

                // Opening column management also clears the new-column dot that onShowNewColumn
                // set.
                mBinding.ivNewColumnNote.visibility = View.GONE
                Monitor.getInstance().onClickEvent("homepage_channel_subscription")


            }
        }
        CommonTools.preventQuickClick(v)
    }

    override fun onDestroy() {
        super.onDestroy()
        hotspotManager?.destroy()
    }

    /**
     * Passes the hide state on to the page fragment currently shown, pausing it when hidden and
     * resuming it when shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        Logcat.D("NewsIndicatorFragment", "onHiddenChanged-------$this---------$hidden")
        super.onHiddenChanged(hidden)
        // The current page's fragment is looked up once for the null check and again for the call.
        if (mAdapter.getFragment(
                mBinding.newsList,
                mBinding.newsList.getCurrentItem()
            ) != null
        ) {
            if (hidden) {
                mAdapter.getFragment(mBinding.newsList, mBinding.newsList.getCurrentItem())
                    .onPause()
            } else {
                mAdapter.getFragment(mBinding.newsList, mBinding.newsList.getCurrentItem())
                    .onResume()
            }
        }
    }

    /**
     * Same forwarding as onHiddenChanged, driven by the visibility hint. It checks isInitialized
     * because the hint can be set before initPager assigns mAdapter.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Logcat.D("NewsIndicatorFragment", "onHiddenChanged-------$this---------$isVisibleToUser")
        super.setUserVisibleHint(isVisibleToUser)
        if (this::mAdapter.isInitialized && mAdapter.getFragment(
                mBinding.newsList,
                mBinding.newsList.getCurrentItem()
            ) != null
        ) {
            if (isVisibleToUser) {
                mAdapter.getFragment(mBinding.newsList, mBinding.newsList.getCurrentItem())
                    .onResume()
            } else {
                mAdapter.getFragment(mBinding.newsList, mBinding.newsList.getCurrentItem())
                    .onPause()
            }
        }
    }

    /**
     * A null activity hides the small hotspot view instead of clearing its data.
     */
    override fun showHuodong(huodong: Huodong?) {
        if (huodong != null) {
            // 有活动时更新活动
            hotspotManager?.setHotpotData(huodong)
        } else {
            hotspotManager?.hideSmallView()
        }
    }

    /**
     * Jumps without animation to the first page whose class id matches. An empty list, an empty id
     * or no match leaves the pager unchanged.
     */
    fun selectColumn(toClassId: String?) {
        if (mAdapter.dataList.size > 0
            && !toClassId.isNullOrEmpty()
        ) {

            val dingyueListSize = mAdapter.dataList.size
            for (i in 0 until dingyueListSize) {
                if (mAdapter.dataList[i].getClassId() == toClassId) {
                    mBinding.newsList?.setCurrentItem(i, false)
                    break
                }
            }
        }
    }


    /**
     * Inserts the location column just after the leading run of columns with city flag 1, saves
     * the result, and reports whether anything changed. For example, with [C1, C2, A, B] where C1
     * and C2 are flagged, the insert index is 2.
     */
    private fun addCityColumn(cityColumn: Dingyue_list_xhn): Boolean {
        // 是否替换了已存在的位置频道
        var isReplaced: Boolean
        // 获取栏目列表
        val dingyueList = DingyueListModel.getColumnDingyue(mContext)
        // 查找位置频道的插入位置：排在前面的城市栏目之后
        var cityIndex = 0
        // Counts the leading flagged columns. The loop stops at the first unflagged one, so
        // flagged columns further down are ignored.
        val dingyueListIterator = dingyueList.iterator()
        while (dingyueListIterator.hasNext()) {
            val column = dingyueListIterator.next()
            // A flagged column with the same class id means the location column is already in
            // place.
            if (column.getCityFlag() == 1) {
                // 位置频道已经存在，不做处理
                if (column.getClassId() == cityColumn.getClassId()) return false
                cityIndex++
            } else break

        }
        // 位置频道已经存在，不做处理
        if (dingyueList.size != cityIndex && (dingyueList.size <= cityIndex || dingyueList[cityIndex].getClassId() == cityColumn.getClassId())) {
            // cityIndex never exceeds the list size, so this returns only when the column right
            // after the flagged run already has this class id. With [C1, N, A] and N being the new
            // id, nothing is saved.
            return false
        }
        // 设置栏目类型：位置频道
        cityColumn.setColumnType(1)
        // 清除原先存在的位置频道，只保留最新的
        isReplaced = false
        // Only the first copy further down is moved, because the loop breaks after it.
        var i = 0
        val dingyueListSize = dingyueList.size
        // Drops a copy of this class id found further down the list. If the slot at cityIndex then
        // holds a placeholder, that placeholder moves to the vacated position i.
        while (i < dingyueListSize) {
            // Any match here lies past cityIndex, since earlier positions were ruled out above.
            // That is why inserting at i does not shift the slot at cityIndex.
            if (dingyueList[i].getClassId() == cityColumn.getClassId()) {
                // 替换占位频道
                dingyueList.removeAt(i)
                // 是否有占位频道
                if (dingyueList.size > cityIndex && dingyueList[cityIndex].getPlaceholderFlag() == 1) {
                    // Example: [C1, P, A, N, B] with cityIndex 1, placeholder P and match N at 3
                    // becomes [C1, A, P, B], and inserting N then gives [C1, N, A, P, B].
                    dingyueList.add(i, dingyueList[cityIndex])
                    dingyueList.removeAt(cityIndex)
                }
                isReplaced = true
                break
            }
            i++
        }
        // 没有能替换的城市频道则移除占位频道
        val needRemoveList: MutableList<Dingyue_list_base> =
            ArrayList<Dingyue_list_base>()
        // When nothing was moved, a placeholder at the insert slot is dropped and passed to
        // saveColumns as a column to remove, with its type reset to 0.
        if (!isReplaced && dingyueList.size > cityIndex) {
            val columnAtCityIndex: Dingyue_list_base = dingyueList[cityIndex]
            if (columnAtCityIndex.getPlaceholderFlag() == 1) {
                columnAtCityIndex.setColumnType(0)
                needRemoveList.add(columnAtCityIndex)
                dingyueList.removeAt(cityIndex)
            }
        }
        // 插入位置频道
        dingyueList.add(cityIndex, cityColumn)
        // 保存栏目到数据库
        DingyueListModel.saveColumns(
            mContext,dingyueList, needRemoveList)
        // True makes dispatchLocationChange post the reload event.
        return true
    }

    /**
     * 响应页面切换事件
     */
    @Subscribe
    fun onGoNextFragment(event: GoNextFragment) {
        // Acts only while this fragment is resumed and visible, so hidden instances ignore the
        // event.
        if (isResumed && isVisible) {
            if (mBinding.newsList != null && mBinding.newsList.adapter != null) {
                if (event.isRight) {
                    // Moves with animation and stops at the first and last page rather than
                    // wrapping.
                    if (mBinding.newsList.getCurrentItem() < (mBinding.newsList.adapter?.count ?: 0) - 1) {
                        mBinding.newsList.setCurrentItem(mBinding.newsList.getCurrentItem() + 1)
                    }
                } else {
                    if (mBinding.newsList.getCurrentItem() > 0) {
                        mBinding.newsList.setCurrentItem(mBinding.newsList.getCurrentItem() - 1)
                    }
                }
            }

        }
    }

    @Subscribe
    fun onAdFinish(event: AdFinishEvent) {
        // Waits one second after the ad closes, then runs the same big-screen jump as the load
        // callback.
        mBinding.newsList.postDelayed({
            scrollToLastAfterAd()
        }, 1000)
    }

    /**
     * Same rule as scrollToLastTabIfBigScreen: the target index equals the number of father
     * columns, and the jump happens only when the adapter has more pages than that.
     */
    private fun scrollToLastAfterAd() {
        if (SharedPreferencesTools.getXhnBigScreenModeEnable()) {
            // 如果是大屏模式，滑到最后一个父级栏目
            val dingyueList = DingyueListModel.getFatherColumns(mContext)
            val lastFatherIndex = dingyueList.size
            if (mAdapter.dataList.size > lastFatherIndex) {
                mBinding.newsList?.setCurrentItem(lastFatherIndex)
            }
        }
    }

    /**
     * Animated jump, unlike scrollToFirstPage, which jumps without animation.
     */
    override fun backToFirstTab() {
        mBinding.newsList.setCurrentItem(0)
    }

    /**
     * 监听栏目排序更改事件
     */
    @Subscribe
    fun onDingyueChange(event: DingyueChangeEvent) {
        val dingyueList = DingyueListModel.getColumnDingyue(mContext)
        // updateColumns resets the pager to page 0, so any requested selection is posted 100 ms
        // later to run after that reset.
        updateColumns(dingyueList)
        if (event.needSelect) {
            // 延时选中该栏目
            Handler().postDelayed({
                selectColumn(event.classId)
            }, 100)
        }
    }

    @Subscribe
    fun onLocationSuccess(event: LocationSuccessEvent) {
        // Location events set locationResolved and may trigger the location column.
        onLocationReady()
    }

    @Subscribe
    fun onShowNewColumn(event: ShowNewColumnEvent) {
        // Shows the new-column dot. onClick hides it again when column management is opened.
        mBinding.ivNewColumnNote?.visibility = View.VISIBLE
    }

    @Subscribe
    fun onHideNewColumn(event: DisNewColumnEvent) {
        mBinding.ivNewColumnNote?.visibility = View.GONE
    }

    /**
     * 栏目数据加载完毕后调用
     */
    private fun markDataLoaded() {
        // Either a successful or an unchanged load can complete the pair of conditions that
        // dispatchLocationChange waits for.
        dataLoaded =
            true
        dispatchLocationChange()
    }

    /**
     * Runs dispatchLocationChange before syncing the live data, so the column list is updated
     * before the city change is pushed.
     */
    private fun onLocationReady() {
        locationResolved = true
        dispatchLocationChange()
        updateLocationCity()
    }


    @Subscribe
    fun onHuodongEvent(event: HuodongEvent) {
        // Each event reloads the hotspot through the existing manager. Nothing happens if init has
        // not created it.
        hotspotManager?.loadHotspot()
    }

    @Subscribe
    fun onJumpColumn(event: JumpColumnEvent) {
        // The delay lets a pending column rebuild finish before the search in selectColumn.
        Handler().postDelayed({
            selectColumn(event.classId)
        }, 100)
    }

    /**
     * 延时跳转到 xhn_2638 栏目
     */
    @Subscribe
    fun onJumpXiangWen(event: JumpXiangWenEvent) {
        Handler().postDelayed({
            scrollToXiangwenColumn()
        }, 100)
    }

    /**
     * 跳转到 xhn_2638 栏目
     */
    private fun scrollToXiangwenColumn() {
        // Searches for a fixed class id and moves there without animation. If it is absent,
        // nothing happens.
        if (mAdapter.dataList.size > 0) {
            val listSize = mAdapter.dataList.size
            for (i in 0 until listSize) {
                if (mAdapter.dataList[i].getClassId() == "xhn_2638") {
                    mBinding.newsList?.setCurrentItem(i, false)
                    break
                }
            }
        }
    }


    @Composable
    fun ToutiaoMaskBackground(content: @Composable () -> Unit) {
        // Puts a white block that fills the remaining height above the given content.
        Column(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(
                        Color.White
                    )
            )
            content()
        }
    }

    @Composable
    fun ToutiaoMaskIndicator() {
        // The strip stays in the layout even when hidden and only turns transparent, so the title
        // does not shift during a swipe.
        val stripColor = if (showIndicator.value) Color.White else Color.Transparent
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(scaledDp(10))
                .background(stripColor)
                .padding(bottom = scaledDp(2)),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The icon appears only when page 0 is selected and no swipe from the first pages is
            // in progress.
            if (selectedIndex.value == 0 && showIndicator.value) {
                Image(
                    painter = painterResource(id = R.mipmap.icon_title),
                    contentDescription = null,
                    modifier = Modifier
                        .width(scaledDp(6))
                        .height(scaledDp(6))
                )
            }
        }
    }

    @Composable
    fun ToutiaoMaskTitle() {
        Column(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // Dark bold text while page 0 is selected, grey normal text otherwise, so the
                // overlay mirrors the tab state.
                Text(
                    columnTitle.value,
                    modifier = Modifier.padding(start = scaledDp(8)),
                    color = if (selectedIndex.value == 0) Color(
                        android.graphics.Color.parseColor(
                            "#333333"
                        )
                    ) else Color(
                        android.graphics.Color.parseColor(
                            "#999999"
                        )
                    ),
                    fontSize = scaledSp(14),
                    fontWeight = if (selectedIndex.value == 0) FontWeight.Bold else FontWeight.Normal
                )
            }
            // A fixed 3 dp spacer below the title.
            Box(modifier = Modifier.height(scaledDp(3)))
        }
    }

    private fun initToutiaoMask() {
        // The content reads Compose state, so the overlay updates when the title, selection or
        // indicator flag changes.
        mNewsActionBar.toutiaoMaskView.setContent {
            AppTheme {
                // The overlay shows only when there is a first-column title, the action bar
                // background from the app config is empty, and the device is not a big screen.
                if (columnTitle.value.isNotEmpty()
                    && TextUtils.isEmpty(AppConfigInstance.actionBarBackground.value)
                    && !Tools.isBigScreen()
                ) {
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Tapping anywhere on the overlay, with no ripple, returns to the
                            // first column.
                            scrollToFirstPage()
                        }) {
                        ToutiaoMaskBackground {
                            ToutiaoMaskIndicator()
                        }
                        ToutiaoMaskTitle()
                    }
                }
            }
        }
    }

    /**
     * Used by the overlay tap, with no animation.
     */
    private fun scrollToFirstPage() {
        mBinding.newsList.setCurrentItem(0,false)
    }
}
