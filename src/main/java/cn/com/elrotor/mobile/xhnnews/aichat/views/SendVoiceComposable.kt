/*
 * Shows the floating hint while the voice button is held, driven purely by the two states
 * SendVoiceButton writes. Both the hint text and its background colour switch on
 * isFingerInCancelArea, so the panel changes as the finger crosses the cancel line.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.modifierext.toColor

/** While the voice button is held: a listening panel with the hint to release or to cancel. */
@Composable
fun SendVoiceComposable(buttonState: MutableState<VoiceButtonState>, isFingerInCancelArea: MutableState<Boolean>) {
    // Outside Pressing nothing is composed, so callers can keep this in the tree at all times.
    if (buttonState.value != VoiceButtonState.Pressing) return
    // Filling the parent and padding its bottom by 120 places the hint that far above the parent's
    // bottom edge, centred horizontally.
    Box(modifier = Modifier.fillMaxSize().padding(bottom = 120.scaledDp), contentAlignment = Alignment.BottomCenter) {
        VocText(
            if (isFingerInCancelArea.value) "松开手指，取消发送" else "正在听，松开发送，上滑取消",
            modifier = Modifier.clip(RoundedCornerShape(16.scaledDp))
                .background(if (isFingerInCancelArea.value) "#E94F4F".toColor() else "#04A0FF".toColor())
                .padding(20.scaledDp, 14.scaledDp),
            color = Color.White, fontSize = 15.scaledSp
        )
    }
}
