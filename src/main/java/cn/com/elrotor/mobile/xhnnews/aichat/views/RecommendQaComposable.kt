/*
 * Draws the recommended-question card: a header row with the title "猜你想问" and an optional refresh
 * link, then one clickable line per question. The caller owns both lists and the paging; this code
 * only compares their sizes and reports taps through onRefresh and onClick.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.modifierext.clickableNoRipple
import cn.com.elrotor.composebase.modifierext.toColor
import cn.com.elrotor.mobile.xhnnews.aichat.AiChatAgentBean

/**
 * The recommended questions shown now ([recommendQas]); "换一换" ([onRefresh]) is offered while
 * [recommendQaList] holds more than these.
 */
@Composable
fun RecommendQaComposable(
    recommendQas: List<AiChatAgentBean.QaItem>,
    recommendQaList: List<AiChatAgentBean.QaItem>,
    onRefresh: () -> Unit,
    onClick: (AiChatAgentBean.QaItem) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 13.scaledDp).clip(RoundedCornerShape(10.scaledDp))
            .background(Color.White).padding(13.scaledDp)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // weight(1f) lets the title take the spare width, which pushes "换一换" to the right end
            // of the row.
            VocText("猜你想问", modifier = Modifier.weight(1f), color = "#1D3152".toColor(), fontSize = 15.scaledSp, fontWeight = FontWeight.Bold)
            // The link shows only when the full list is longer than the shown one: 9 held and 3
            // shown offers it, while 3 held and 3 shown hides it.
            if (recommendQaList.size > recommendQas.size) {
                VocText("换一换", modifier = Modifier.clickableNoRipple(onRefresh), color = "#04A0FF".toColor(), fontSize = 13.scaledSp)
            }
        }
        // Each line is clickable on its own; a null question renders as an empty line that still
        // reports its item.
        recommendQas.forEach { qaItem ->
            VocText(
                qaItem.question ?: "", modifier = Modifier.padding(top = 10.scaledDp).clickableNoRipple { onClick(qaItem) },
                color = "#0C2232".toColor(), fontSize = 14.scaledSp, lineHeight = 19.scaledSp
            )
        }
    }
}
