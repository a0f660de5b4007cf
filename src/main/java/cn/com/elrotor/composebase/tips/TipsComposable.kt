/*
 * Chooses one of three layouts for a screen from a single status value: the caller's success
 * content, a centred gray loading text, or a centred gray error text with a tappable retry line
 * beneath it.
 */
package cn.com.elrotor.composebase.tips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.R
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.modifierext.clickableNoRipple

/** Where a screen's data stands: being loaded, failed, or shown. */
enum class TipsStatus {
    LOADING, ERROR, SUCCESS
}

/**
 * A screen's data by its [tipsStatus]: a loading tip while loading, the message with a
 * retry ([onRefresh]) when it failed, else [contentWhenSuccess]; the texts of DefaultTipsHelper.
 */
@Composable
fun TipsComposable(
    tipsStatus: State<TipsStatus>,
    onRefresh: () -> Unit,
    tipsMessage: () -> String?,
    contentWhenSuccess: @Composable () -> Unit
) {
    // Reading tipsStatus.value during composition makes any change of the status recompose this
    // call and switch branches.
    when (tipsStatus.value) {
        TipsStatus.SUCCESS -> contentWhenSuccess()
        TipsStatus.LOADING -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            VocText(stringResource(R.string.loading), color = Color.Gray, fontSize = 14.sp)
        }
        TipsStatus.ERROR -> Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // tipsMessage is called only in the error branch. A null result falls back to the
            // load-failed string: null shows R.string.tips_load_failed, while "Timeout" shows
            // "Timeout".
            VocText(tipsMessage() ?: stringResource(R.string.tips_load_failed), color = Color.Gray, fontSize = 14.sp)
            // Tapping calls onRefresh and nothing else. The status is a read-only State here, so
            // the caller must change it for the screen to leave the error view.
            VocText(
                stringResource(R.string.tips_retry), Modifier.padding(top = 12.dp).clickableNoRipple(onRefresh),
                color = Color(0xFFD81E06), fontSize = 15.sp
            )
        }
    }
}
