/*
 * A news-list item that shows a horizontal strip of short videos and opens a detail screen. The
 * detail screen opens either from the detail view or by pulling the strip past its end. The
 * constructor wires the PullLayout listeners, which move rightView through its hint states and
 * call openDetailAndReset on trigger. openDetail reads viewModel: a non-empty schemeUrl goes to
 * SchemeUtil, and otherwise it routes to the witness detail with witnessId and a list holding only
 * the first video.
 */
package com.evnedor.wxhn.newslist.home.views.duanshipin

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import cn.com.elrotor.mobile.common.views.PullLayout
import cn.com.elrotor.mobile.common.x5webview.SchemeUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.databinding.ItemDuanShiPinViewBinding

@SuppressLint("ViewConstructor")
class DuanShiPinView : BaseNewsListItemView<ItemDuanShiPinViewBinding, DuanShiPinViewModel> {
    override fun setViewLayoutId(): Int {
        return R.layout.item_duan_shi_pin_view
    }

    /**
     * A null data leaves the previous binding, adapter and listeners unchanged.
     */
    override fun setDataToView(data: DuanShiPinViewModel?) {
        if (data != null) {
            dataBinding.viewModel = data
            // A new adapter is built over data.datas on every bind, so the strip always shows the
            // current item's videos.
            dataBinding.recyclerView.adapter = DuanShiPinRecyclerViewAdapter(data.datas)
            dataBinding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            dataBinding.detail.setOnClickListener {
                openDetail()
            }
        }
    }

    constructor(context: Context) : super(context) {
        initPullLayout()
    }

    private fun initPullLayout() {
        // Puts rightView in its reset state before any pull callback can run.
        dataBinding.rightView.reset()
        // Only moving pulls in state 2 change the hint: fraction 1f shows the release state, and
        // any other fraction shows the pull state.
        dataBinding.pullLayout.setOnPullListener { state, fraction, hasMove ->
            if (!hasMove) return@setOnPullListener
            if (state == PullLayout.END) {
                if (fraction == 1f) {
                    dataBinding.rightView.resetPosition()
                } else {
                    dataBinding.rightView.showPosition()
                }
            }
        }
        // The triggered state is shown only for state 2, but the detail opens on any trigger.
        dataBinding.pullLayout.setOnTriggerListener { state ->
            if (state == PullLayout.END) {
                dataBinding.rightView.finishPosition()
            }
            openDetailAndReset()
        }
    }

    override fun onRootClick(view: View) {
    }

    private fun openDetail() {
        // With a null viewModel no navigation happens, but openDetailAndReset still ends the pull.
        viewModel?.apply {
            if (!TextUtils.isEmpty(schemeUrl)) {
                SchemeUtil.handleScheme(schemeUrl)
            } else {
                // ArrayList is Serializable, so it can go through putSerializable. A five-video
                // strip still sends only one entry.
                val videoList = ArrayList<DuanShiPinSubViewModel>()
                videoList.add(datas[0])
                val postcard = ARouter.getInstance().build("/video/witness/detail")
                postcard.extras.putString("witnessId", witnessId)
                postcard.extras.putSerializable("videoList", videoList)
                postcard.extras.putBoolean("isFromNewsList", true)
                postcard.navigation()
            }
        }
    }

    /**
     * Navigation starts first, and finishPull then releases the layout whether or not a route was
     * taken.
     */
    private fun openDetailAndReset() {
        openDetail()
        dataBinding.pullLayout.finishPull()
    }

}
