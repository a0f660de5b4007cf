/*
 * Binds search rows. convert picks the item class from the type fixed at construction and writes
 * the marked title and an info line. highlight, which the other search adapters also use, colours
 * each case-insensitive match of the keyword.
 */
package cn.com.elrotor.mobile.xhnsearch.search

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import cn.com.elrotor.mobile.common.beans.xiangwen.XW_list
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.xhnsearch.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** The rows of the news (News_list) or, for type 1, xiangwen (XW_list) results: the title with the keyword marked, and where it is from. */
class SearchRvAdapter(layoutResId: Int, data: ArrayList<Any>, private val type: Int, private var keyword: String) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {

    /**
     * Only rows bound after this call see the new keyword.
     */
    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        // With type 1 every item must be an XW_list, and with any other type a News_list; an item
        // of the other class fails the cast.
        if (type == 1) {
            val question = item as XW_list
            helper.setText(R.id.search_item_title, highlight(question.title, keyword))
                .setText(R.id.search_item_info, "${question.catName} ${question.formatTime}".trim())
        } else {
            val news = item as News_list
            helper.setText(R.id.search_item_title, highlight(news.Title, keyword)).setText(R.id.search_item_info, news.ClassCn)
        }
    }
}

/** text with each place of keyword (any case) in red. */
internal fun highlight(text: String?, keyword: String): CharSequence {
    val marked = SpannableString(text.orEmpty())
    // An empty keyword starts at -1, because indexOf("") would find position 0 every time and the
    // loop would never advance.
    var at = if (keyword.isEmpty()) -1 else marked.indexOf(keyword, ignoreCase = true)
    while (at >= 0) {
        marked.setSpan(ForegroundColorSpan(0xFFD81E06.toInt()), at, at + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Resuming after each match keeps the spans apart: "aa" in "aaaaa" marks 0-2 and 2-4 only.
        at = marked.indexOf(keyword, at + keyword.length, ignoreCase = true)
    }
    return marked
}
