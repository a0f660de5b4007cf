/*
 * Sets the shared nested-scroll direction flag to true once, when this composable first enters
 * composition.
 */
package cn.com.elrotor.mobile.xhnnews.main.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import cn.com.elrotor.composebase.newslist.nestedScrollDirection

@Composable
internal fun nestedScrollEffect() {
    LaunchedEffect(key1 = Unit) {
        nestedScrollDirection.value = true
    }
}
