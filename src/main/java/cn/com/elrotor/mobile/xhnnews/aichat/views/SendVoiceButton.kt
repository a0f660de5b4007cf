/*
 * Turns a press-and-hold on a Box into a speech-recognition session, writing its progress into
 * caller-owned states that SendVoiceComposable can follow. A press calls startAsrAction, finger
 * moves update the cancel flag, and release calls stopAsrAction before both states are reset.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.views

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.modifierext.toColor

enum class VoiceButtonState { Idle, Pressing }

/**
 * Hold to talk: pressing starts recognition ([startAsrAction]) and sets Pressing; a finger moved
 * up out of the button is in the cancel area; letting go stops it. Nothing starts while
 * [isLoadingState] is true (an answer is being generated).
 */
@Composable
fun SendVoiceButton(
    modifier: Modifier,
    isLoadingState: State<Boolean>,
    voiceButtonState: MutableState<VoiceButtonState>,
    isFingerInCancelAreaState: MutableState<Boolean>,
    startAsrAction: () -> Unit,
    stopAsrAction: () -> Unit
) {
    val cancelDistance = with(LocalDensity.current) { 60.scaledDp.toPx() }
    // Keyed on Unit, the gesture block is set up once and keeps the startAsrAction and
    // stopAsrAction of the first composition; the states are read through .value, so their current
    // values are seen.
    Box(modifier = modifier.pointerInput(Unit) {
        awaitEachGesture {
            val down = awaitFirstDown()
            // While loading, the press is ignored entirely: no state changes and no ASR call.
            if (isLoadingState.value) return@awaitEachGesture
            voiceButtonState.value = VoiceButtonState.Pressing
            startAsrAction()
            do {
                val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: break
                // y is measured from the button's top, so only a finger more than cancelDistance
                // above that edge counts; with cancelDistance at 180 px, y = -200 is in the cancel
                // area and y = -100 is not.
                isFingerInCancelAreaState.value = change.position.y < -cancelDistance
            } while (change.pressed)
            // The cancel flag still holds its last value while stopAsrAction runs, since it is
            // reset only afterwards.
            stopAsrAction()
            voiceButtonState.value = VoiceButtonState.Idle
            isFingerInCancelAreaState.value = false
        }
    }, contentAlignment = Alignment.Center) {
        VocText(
            when {
                isLoadingState.value -> "AI生成中..."
                voiceButtonState.value == VoiceButtonState.Pressing -> "松开 发送"
                else -> "按住 说话"
            },
            color = "#1D3152".toColor(), fontSize = 14.scaledSp
        )
    }
}
