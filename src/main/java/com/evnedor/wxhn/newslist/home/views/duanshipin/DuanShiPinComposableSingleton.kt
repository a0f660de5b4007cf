/*
 * Routes each DuanShiPinViewModel item to DuanShiPinComposable through one shared singleton
 * object.
 */
package com.evnedor.wxhn.newslist.home.views.duanshipin

import androidx.compose.runtime.Composable

object DuanShiPinComposableSingleton {

    @Composable
    fun renderItem(item: DuanShiPinViewModel) {
        DuanShiPinComposable(item)
    }
}
