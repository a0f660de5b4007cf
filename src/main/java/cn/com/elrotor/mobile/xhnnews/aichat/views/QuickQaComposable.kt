/*
 * Lays out the quick questions as tappable white pills in one horizontal row pinned to the bottom
 * edge of a caller's Box. Each tap hands the tapped QaItem back through onClick; nothing is kept
 * here besides the row's scroll position.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.views

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.modifierext.clickableNoRipple
import cn.com.elrotor.composebase.modifierext.toColor
import cn.com.elrotor.mobile.xhnnews.aichat.AiChatAgentBean

/** The quick questions: a 44-high row over the bottom of [scope], scrolling sideways. */
@Composable
fun QuickQaComposable(quickQas: List<AiChatAgentBean.QaItem>, scope: BoxScope, onClick: (AiChatAgentBean.QaItem) -> Unit) {
    // BoxScope is needed for align, so callers must invoke this from inside a Box and pass that
    // Box's scope.
    with(scope) {
        Row(
            modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth().height(44.scaledDp)
                .horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null question still makes an empty, clickable pill. The end padding comes before
            // clip, so it is a gap between pills, while the last padding sits inside the white
            // shape and is part of the touch area.
            quickQas.forEach { qaItem ->
                VocText(
                    qaItem.question ?: "",
                    modifier = Modifier.padding(end = 8.scaledDp).clip(CircleShape).background(Color.White)
                        .clickableNoRipple { onClick(qaItem) }.padding(12.scaledDp, 6.scaledDp),
                    color = "#1D3152".toColor(), fontSize = 13.scaledSp
                )
            }
        }
    }
}
