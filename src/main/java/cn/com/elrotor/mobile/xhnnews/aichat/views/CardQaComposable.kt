/*
 * Draws each offered card question as a fixed-width white tile in a horizontally scrolling row.
 * The tapped item goes to onClick, which decides whether to ask it or open its link.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.views

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.modifierext.clickableNoRipple
import cn.com.elrotor.composebase.modifierext.toColor
import cn.com.elrotor.mobile.xhnnews.aichat.AiChatAgentBean

/** The agent's question cards, in a row that scrolls sideways. */
@Composable
fun CardQaComposable(cardQas: List<AiChatAgentBean.QaItem>, onClick: (AiChatAgentBean.QaItem) -> Unit) {
    // The scroll state is remembered, so the row keeps its offset across recompositions.
    Row(modifier = Modifier.fillMaxWidth().padding(bottom = 13.scaledDp).horizontalScroll(rememberScrollState())) {
        // Modifier order matters here. The end padding lies outside the clipped white tile and
        // forms the gap between cards, while the last padding sits inside it around the text. A
        // missing question shows an empty tile, and text past three lines is cut.
        cardQas.forEach { qaItem ->
            VocText(
                qaItem.question ?: "",
                modifier = Modifier.padding(end = 9.scaledDp).width(140.scaledDp).clip(RoundedCornerShape(10.scaledDp))
                    .background(Color.White).clickableNoRipple { onClick(qaItem) }.padding(13.scaledDp),
                color = "#0C2232".toColor(), fontSize = 14.scaledSp, lineHeight = 19.scaledSp, maxLines = 3
            )
        }
    }
}
