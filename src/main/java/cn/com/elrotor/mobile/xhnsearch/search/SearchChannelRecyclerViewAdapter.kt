/*
 * Shows channels in search_list_item rows and marks each item's own keyword in its name with
 * highlight, so each row may carry a different keyword.
 */
package cn.com.elrotor.mobile.xhnsearch.search

import cn.com.elrotor.mobile.xhnsearch.R
import cn.com.elrotor.mobile.xhnsearch.search.channelview.ChannelViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** The matching subscribed channels: each name with the keyword marked. */
class SearchChannelRecyclerViewAdapter : BaseQuickAdapter<ChannelViewModel, BaseViewHolder>(R.layout.search_list_item, ArrayList()) {

    /**
     * Replaces the whole list with data.
     */
    fun setData(data: List<ChannelViewModel>) = setNewData(data)

    override fun convert(helper: BaseViewHolder, item: ChannelViewModel) {
        // The info line is set to empty so that a recycled row keeps no older text.
        helper.setText(R.id.search_item_title, highlight(item.channelName, item.keyword)).setText(R.id.search_item_info, "")
    }
}
