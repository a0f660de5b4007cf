/*
 * Registers itself through AutoService as the news-list composable service for
 * ZhuantiTimeLineViewModel. It draws each item with ZhuantiTimeLineComposable, which hosts a
 * ZhuantiTimeLineView, on a white background and without a divider.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.shijianzhou

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class ZhuantiTimeLineComposable : INewsListComposableService<ZhuantiTimeLineViewModel> {
    override fun getType(): String {
        // The fully qualified class name of the view model serves as this service's type key.
        return ZhuantiTimeLineViewModel::class.java.name
    }

    override fun onBind(item: ZhuantiTimeLineViewModel) {
    }

    override fun hasDivider(): Boolean {
        return false
    }


    override val content: @Composable (model: ZhuantiTimeLineViewModel) -> Unit = {
        ZhuantiTimeLineComposable(it)
    }

    /**
     * Color.value is a packed ULong, and toLong keeps the same bits.
     */
    override val backgroundColor: Long = Color.White.value.toLong()//背景颜色

}
