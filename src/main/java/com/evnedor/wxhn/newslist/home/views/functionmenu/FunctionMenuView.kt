/*
 * A horizontal menu row. Construction inflates the layout and then wires its RecyclerView to a
 * NewsMenuAdapter that starts with an empty list. setData later replaces that list with the view
 * model's newsMenuList. Item clicks go through onMenuItemClick, which logs a statistics event for
 * three column IDs and then opens the menu's router target. The lifecycle and style callbacks do
 * nothing.
 */
package com.evnedor.wxhn.newslist.home.views.functionmenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.customview.IActionListener
import cn.com.elrotor.mobile.base.customview.IView
import cn.com.elrotor.mobile.common.db.tables.NewsMenu
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evnedor.wxhn.newslist.R
import java.util.HashMap

class FunctionMenuView(context: Context?) : LinearLayout(context), IView<BaseViewModel> {
    internal lateinit var newsMenuAdapter: NewsMenuAdapter
    private var viewModel: BaseViewModel? = null
    private var actionListener: IActionListener? = null

    init {
        inflateLayout(context)
        // Must run after inflateLayout, because findViewById only finds mRecyclerView once the
        // inflated layout has been added as a child.
        setupRecyclerView()
    }

    private fun inflateLayout(context: Context?) {
        (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.news_list_item_func_menu,
            this,
            false
        ).apply {
            addView(this)
        }
    }

    private fun setupRecyclerView() {
        newsMenuAdapter = NewsMenuAdapter(
            Glide.with(context),
            R.layout.news_list_item_func_menu_item,
            mutableListOf()
        )
        // The !! requires news_list_item_func_menu to contain a RecyclerView with id
        // mRecyclerView; otherwise construction throws.
        findViewById<RecyclerView>(R.id.mRecyclerView)!!.apply {
            setHasFixedSize(true);
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = newsMenuAdapter
        }
        // Clicks are delivered through the adapter's item-click callback rather than a listener
        // set on each item view.
        newsMenuAdapter.setOnItemClickListener(::onMenuItemClick)
    }

    private fun onMenuItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // This assumes the adapter holds NewsMenu items; position is the clicked adapter position.
        val menu = adapter.data.get(position) as NewsMenu
        val hashMap = HashMap<String, String>()
        hashMap["title"] = menu.Title
        when (menu.ColumnID) {
            "3527" -> {
                Monitor.getInstance().onEvent("xiangshiting_function", hashMap)
            }
            "3015" -> {
                Monitor.getInstance().onEvent("xiangfan_function", hashMap)
            }
            "3634" -> {
                Monitor.getInstance().onEvent("hezhangzhi_function", hashMap)
            }
        }
        IntentUtil.openRouter(context, menu.getRouter())
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onDestroy() {

    }

    override fun setStyle(style: Int) {

    }

    override fun setData(data: BaseViewModel?) {
        this.viewModel = data
        // The model must be a FunctionMenuViewModel. A null or differently typed model makes this
        // cast throw.
        val list = (viewModel as FunctionMenuViewModel).newsMenuList
        newsMenuAdapter.setNewData(list)
    }

    override fun setActionListener(actionListener: IActionListener?) {
        this.actionListener = actionListener
    }
}
