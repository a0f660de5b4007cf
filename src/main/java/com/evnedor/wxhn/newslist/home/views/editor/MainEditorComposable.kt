package com.evnedor.wxhn.newslist.home.views.editor

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun EditorSubComposable(item: EditorSubViewModel) {
    // The factory runs only when the view is created; update gives the view each later item.
    AndroidView(
        factory = { context ->
            // 在这里创建常规 View
            EditorSubView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                setData(item)
            }
        },
        update = { it.setData(item) }
    )
}
