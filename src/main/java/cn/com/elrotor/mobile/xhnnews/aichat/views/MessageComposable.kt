/*
 * Draws one chat exchange as two stacked blocks: the question in a bubble held to the right, and
 * under it a white panel whose content depends on the message's type. Everything is read from the
 * passed AiChatMessageViewModel at composition. The only callback is onShown, which is tied to the
 * message object.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.modifierext.toColor
import cn.com.elrotor.mobile.xhnnews.aichat.model.AiChatMessageViewModel

/**
 * A question and its answer: news as rows (AiNewsComposable), else the text, "AI生成中..." until it
 * arrives. [onShown] runs when the message first shows (a question was asked, so the voice input
 * is over).
 */
@Composable
fun MessageComposable(message: AiChatMessageViewModel, onShown: () -> Unit) {
    // Keyed on message, so onShown runs once when this message enters the composition, and again
    // only if a different message object is passed, not on every recomposition.
    LaunchedEffect(message) { onShown() }
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 13.scaledDp)) {
        // The 40 start padding keeps even a long question off the left edge, while CenterEnd pins
        // short ones to the right.
        Box(modifier = Modifier.fillMaxWidth().padding(start = 40.scaledDp), contentAlignment = Alignment.CenterEnd) {
            VocText(
                message.question,
                modifier = Modifier.clip(RoundedCornerShape(10.scaledDp)).background("#04A0FF".toColor()).padding(10.scaledDp),
                color = Color.White, fontSize = 14.scaledSp, lineHeight = 19.scaledSp
            )
        }
        Box(modifier = Modifier.fillMaxWidth().padding(top = 10.scaledDp).clip(RoundedCornerShape(10.scaledDp)).background(Color.White)) {
            // Only the exact string "news" switches to the news rows; any other type, null
            // included, falls to the text branch.
            if (message.type.value == "news") {
                AiNewsComposable(message)
            } else {
                VocText(
                    message.answer.value ?: "AI生成中...", modifier = Modifier.padding(13.scaledDp),
                    color = "#0C2232".toColor(), fontSize = 14.scaledSp, lineHeight = 19.scaledSp
                )
            }
        }
    }
}
