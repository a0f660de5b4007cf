/*
 * A news list item showing a horizontal picture list inside a PullLayout, with an indicator view
 * on its right edge. Pulling past the end moves rightView through its positions, and once the
 * trigger fires the bound item opens and the pull ends. openItem chooses the target in order: url
 * via SchemeUtil, then collection, then router. The pull listeners are attached once in init,
 * while setDataToView only swaps the model, adapter and click handlers.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuanvertical

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.common.views.LeftAndRightView
import cn.com.elrotor.mobile.common.views.PullLayout
import cn.com.elrotor.mobile.common.x5webview.SchemeUtil
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.databinding.ItemJxPagerViewVerticalPictureBinding
import com.evnedor.wxhn.newslist.home.views.video.VideoColletionUtil

/**
 * Description: 频道上新大图
 */
@SuppressLint("ViewConstructor")
class JingXuanVerticalView(context: Context) : BaseNewsListItemView<ItemJxPagerViewVerticalPictureBinding, JingXuanVerticalViewModel>(context) {

    override fun setViewLayoutId(): Int {
        return R.layout.item_jx_pager_view_vertical_picture
    }

    override fun onRootClick(view: View) {

    }

    /**
     * Runs after the base constructor, so the pull listeners are set once per view and stay in
     * place across rebinding.
     */
    init {
        initPullLayout()
    }

    private fun openItem() {
        // With no view model bound, nothing opens.
        viewModel?.apply {
            if (!TextUtils.isEmpty(url)) {
                // A non-empty url wins even when collection_id or router is also set.
                SchemeUtil.handleScheme(url)

            } else if (!TextUtils.isEmpty(collection_id)) {
                VideoColletionUtil.openCollection(collection_id, collection_title, collection_url)
            } else {
                IntentUtil.openRouter(context, router)
            }
        }
    }

    /**
     * 方法说明： 初始化右侧拉动布局
     */
    private fun initPullLayout() {
        dataBinding.rightView.reset()
        //下拉比例监听
        dataBinding.pullLayout.setOnPullListener { state, fraction, hasMove ->
            if (hasMove) {
                when (state) {
                    PullLayout.END -> {
                        // Reacts only to actual movement in the END state: a fraction of exactly
                        // 1f resets the indicator, and any smaller value such as 0.6 shows it.
                        if (fraction == 1f) {
                            dataBinding.rightView.resetPosition()
                        } else {
                            dataBinding.rightView.showPosition()
                        }
                    }
                }
            }
        }
        //下拉状态监听
        dataBinding.pullLayout.setOnTriggerListener { state ->
            when (state) {
                PullLayout.END -> {
                    //刷新视图
                    dataBinding.rightView.finishPosition()
                    openItemAndReset()
                }
            }
        }
    }

    /**
     * 方法说明： 打开条目并结束拉动
     */
    private fun openItemAndReset() {
        openItem()
        // Ends the pull after opening so the layout springs back.
        dataBinding.pullLayout.finishPull()
    }

    /**
     * Null data leaves the previous binding and handlers untouched.
     */
    override fun setDataToView(data: JingXuanVerticalViewModel?) {
        data?.apply {
            dataBinding.viewModel = this
            dataBinding.recyclerView.adapter = JingXuanVerticalViewRecyclerViewAdapter(items)
            dataBinding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            dataBinding.coverView.setOnClickListener(
                    {
                        // The cover uses the full url, collection, router order.
                        openItem()
                    }
            )
            dataBinding.detailView.setOnClickListener(
                    {
                        // The detail view skips the collection case, so an empty url goes straight
                        // to the router.
                        if (!TextUtils.isEmpty(url)) {
                            SchemeUtil.handleScheme(url)
                        } else {
                            IntentUtil.openRouter(context, router)
                        }
                    }
            )
        }
    }
}
