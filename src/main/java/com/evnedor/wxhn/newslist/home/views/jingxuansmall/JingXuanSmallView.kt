/*
 * A news list item showing a horizontal RecyclerView of pictures bound from
 * JingXuanSmallViewModel. setDataToView binds the model, installs the adapter and layout manager,
 * and wires two click targets. When autoScroll is set, it also starts a main-thread timer that
 * moves the list sideways. The timer's Disposable is the shared state: startAutoScroll disposes
 * any earlier one before subscribing, and onDestroy disposes it so ticks stop when the item is
 * torn down.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuansmall

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.common.x5webview.SchemeUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.databinding.ItemJxPagerViewSmallPictureBinding
import com.evnedor.wxhn.newslist.home.views.video.VideoColletionUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Description: 频道上新小图
 */
@SuppressLint("ViewConstructor")
class JingXuanSmallView(context: Context) : BaseNewsListItemView<ItemJxPagerViewSmallPictureBinding, JingXuanSmallViewModel>(context) {
    /**
     * Current interval subscription, assigned in onSubscribe and replaced on each start.
     */
    private var disposable: Disposable? = null

    override fun setViewLayoutId(): Int {
        return R.layout.item_jx_pager_view_small_picture
    }

    override fun onRootClick(view: View) {

    }

    /**
     * 方法说明： 开始自动滚动
     */
    private fun startAutoScroll() {
        // Cancels any running timer first, so binding again does not stack two timers scrolling
        // the same list.
        if (disposable != null) {
            disposable!!.dispose()
        }
        // With fewer than two items there is nothing to scroll, so no new timer starts, although
        // the old one was already disposed above.
        if (viewModel.items.size < 2) {
            return
        }
        // First tick after 100 ms, then one every 30 ms on the main thread, so the RecyclerView is
        // touched on the UI thread; at 4 px per tick that is about 33 ticks, or roughly 133 px,
        // per second.
        Observable.interval(100, 30, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    // Storing the Disposable lets both the next startAutoScroll and onDestroy
                    // cancel this subscription.
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    fun scrollNext(tick: Long) {
                        if (viewModel == null && viewModel.items == null) {
                            return
                        }
                        val layoutManager = dataBinding.recyclerView.layoutManager as LinearLayoutManager
                        // Returns -1 when no item is fully visible, which falls through to the 4
                        // px scroll below.
                        val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                        // Wraps around: with 5 items, once index 4 is completely visible the list
                        // jumps back to position 0; otherwise it creeps 4 px right.
                        if (lastVisiblePosition == viewModel.items.size - 1) {
                            dataBinding.recyclerView.scrollToPosition(0)
                        } else {
                            dataBinding.recyclerView.scrollBy(4, 0)
                        }
                    }

                    override fun onNext(tick: Long) {
                        scrollNext(tick)

                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }
                })
    }

    /**
     * Stops the timer so ticks do not keep scrolling a destroyed item.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (disposable != null) {
            disposable!!.dispose()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setDataToView(data: JingXuanSmallViewModel) {
        dataBinding.viewModel = data
        dataBinding.recyclerView.adapter = JingxuanSmallViewRecyclerViewAdapter(data.items)
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The handler reads viewModel when clicked, not the data argument. Order: url first, then
        // collection_id, then router; a url that SchemeUtil reports as a scheme url leads to no
        // navigation here.
        dataBinding.moreView.setOnClickListener(
                {
                    if (!TextUtils.isEmpty(viewModel.url)) {
                        if (!SchemeUtil.isSchemeUrl(viewModel.url)) {
                            ARouter.getInstance().build("/social_sdk_library/web")
                                    .apply {
                                        // The web route receives the url as the "url" extra.
                                        extras.putString("url", viewModel.url)
                                        navigation()
                                    }
                        }
                    } else if (!TextUtils.isEmpty(viewModel.collection_id)) {
                        VideoColletionUtil.openCollection(viewModel.collection_id, viewModel.collection_title, viewModel.collection_url)
                    } else {
                        IntentUtil.openRouter(context, viewModel.router)
                    }
                }
        )
        // Unlike moreView, this target has no collection branch: an empty url goes straight to the
        // router.
        dataBinding.contentView.setOnClickListener {
            if (!TextUtils.isEmpty(viewModel.url)) {
                if (!SchemeUtil.isSchemeUrl(viewModel.url)) {
                    ARouter.getInstance().build("/social_sdk_library/web")
                            .apply {
                                extras.putString("url", viewModel.url)
                                navigation()
                            }
                }
            } else {
                IntentUtil.openRouter(context, viewModel.router)
            }
        }
        // Auto-scroll is started only from here, and only when the model asks for it.
        if (viewModel.autoScroll)
            startAutoScroll()
    }
}
