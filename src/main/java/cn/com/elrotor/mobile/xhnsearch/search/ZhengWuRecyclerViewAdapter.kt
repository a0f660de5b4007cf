/*
 * Binds government results into search_list_item rows. It marks the adapter's single keyword in
 * each title and clears the info line.
 */
package cn.com.elrotor.mobile.xhnsearch.search

import cn.com.elrotor.mobile.xhnsearch.R
import cn.com.elrotor.mobile.xhnsearch.search.zhengwuitemview.ZWItemViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** The rows of the government results: the title with the keyword marked. */
class ZhengWuRecyclerViewAdapter : BaseQuickAdapter<ZWItemViewModel, BaseViewHolder>(R.layout.search_list_item, ArrayList()) {
    /**
     * Stays empty until setKeyword runs, and highlight marks nothing for an empty keyword.
     */
    private var keyword = ""

    fun setData(data: List<ZWItemViewModel>) = setNewData(data)

    /**
     * Rows already on screen keep their marks until they are bound again.
     */
    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    override fun convert(helper: BaseViewHolder, item: ZWItemViewModel) {
        helper.setText(R.id.search_item_title, highlight(item.title, keyword)).setText(R.id.search_item_info, "")
    }
}
