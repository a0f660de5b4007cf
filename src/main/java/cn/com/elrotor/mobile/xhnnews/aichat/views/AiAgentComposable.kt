/*
 * Lays out the agent header as a row: a 44-unit circular icon loaded from agentIcon, then a column
 * with the bold name and the description beneath it, all sized with the app's scaled dimensions.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.modifierext.toColor
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.xhnnews.aichat.AiChatAgentBean

/** The agent's picture, name and greeting at the top of the chat. */
@Composable
fun AiAgentComposable(agent: AiChatAgentBean) {
    Row(modifier = Modifier.fillMaxWidth().padding(bottom = 13.scaledDp), verticalAlignment = Alignment.CenterVertically) {
        // clip comes after size, so the loaded image is cropped to a circle of exactly that size.
        VocAsyncImage(model = agent.agentIcon, modifier = Modifier.size(44.scaledDp).clip(CircleShape))
        Column(modifier = Modifier.padding(start = 10.scaledDp)) {
            // A missing name or description renders as empty text rather than being left out, so
            // the row keeps its layout.
            VocText(agent.agentName ?: "", color = "#1D3152".toColor(), fontSize = 18.scaledSp, fontWeight = FontWeight.Bold)
            VocText(
                agent.agentDesc ?: "", modifier = Modifier.padding(top = 4.scaledDp),
                color = "#4A5A70".toColor(), fontSize = 13.scaledSp, lineHeight = 18.scaledSp
            )
        }
    }
}
