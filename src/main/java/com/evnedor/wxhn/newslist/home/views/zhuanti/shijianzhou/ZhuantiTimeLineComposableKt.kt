package com.evnedor.wxhn.newslist.home.views.zhuanti.shijianzhou

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
internal fun ZhuantiTimeLineComposable(item: ZhuantiTimeLineViewModel) {
    // The view receives item only when the factory first creates it.
    AndroidView(
        factory = { ctx ->
            ZhuantiTimeLineView(ctx, false).apply {
                this.setData(item)
            }
        }
    )
}
