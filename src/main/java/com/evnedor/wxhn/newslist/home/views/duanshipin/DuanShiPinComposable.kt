/*
 * Hosts the view-based short-video strip inside Compose.
 */
package com.evnedor.wxhn.newslist.home.views.duanshipin

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

/** The short-video strip in a Compose list: the strip's view, shown with the item it is made with. */
@Composable
fun DuanShiPinComposable(item: DuanShiPinViewModel) {
    // The item is bound only in factory, which Compose calls once when it creates the view; there
    // is no update block.
    AndroidView(factory = { ctx -> DuanShiPinView(ctx).apply { setData(item) } })
}
