/*
 * Binds each NewsMenu entry into a list item. It loads the entry's picture through the given Glide
 * RequestManager, sets the title and sizes the item so that up to four items share the screen
 * width. A click records a statistics event for three specific column IDs and then opens the
 * entry's router target.
 */
package com.evnedor.wxhn.newslist.home.views.functionmenu

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.ImageView
import cn.com.elrotor.mobile.common.db.tables.NewsMenu
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnedor.wxhn.newslist.R
import java.util.HashMap

class FunctionMenuAdapter(
    val glide: RequestManager,
    layoutResId: Int,
    data: List<NewsMenu>
) :
    BaseQuickAdapter<NewsMenu, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: NewsMenu) {
        glide.load(item.pic).into(helper.getView<ImageView>(R.id.item_sideslip_img))
        // 设置item的宽度
        adjustItemWidth(helper, data.size);
        helper.setText(R.id.item_sideslip_tv, item.Title)

        helper.itemView.setOnClickListener {
            // The entry is read from data at click time using the holder's current layoutPosition,
            // so a holder that is rebound later opens the entry it now shows.
            val menu = data[helper.layoutPosition]
            val hashMap = HashMap<String, String>()
            hashMap["title"] = menu.Title
            // Only these three ColumnIDs log an event. Any other ID logs nothing, and navigation
            // below happens in every case.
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
            IntentUtil.openRouter(mContext, menu.getRouter())
        }
    }

    /**
     * 计算每个item的宽度
     */
    fun adjustItemWidth(holder: BaseViewHolder, dataSize: Int) {
        val width: Int
        val itemView = holder.convertView

        val layoutParams = itemView.layoutParams
        val wm = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        // Width is based on the full display width. On a 1080-pixel screen, 2 items get 540 each,
        // and 4 or more items get 270 each, so any extra items scroll. dataSize is at least 1
        // whenever convert runs.
        if (dataSize < 4) {
            width = outMetrics.widthPixels / dataSize
        } else {
            width = outMetrics.widthPixels / 4
        }
        layoutParams.width = width
        itemView.layoutParams = layoutParams
    }
}
