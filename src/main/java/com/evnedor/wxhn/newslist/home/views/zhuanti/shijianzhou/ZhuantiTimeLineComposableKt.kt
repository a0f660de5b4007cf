package com.evnedor.wxhn.newslist.home.views.zhuanti.shijianzhou

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
internal fun ZhuantiTimeLineComposable(item: ZhuantiTimeLineViewModel) {
    // The view receives item when the factory first creates it, and again whenever item changes.
    AndroidView(
        factory = { ctx ->
            ZhuantiTimeLineView(ctx, false).apply {
                this.setData(item)
            }
        },
        update = { it.setData(item) }
    )
}
