package com.evnedor.wxhn.newslist.home.views.newsnormal

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

/** The wave that shows audio playing: three bars rising and falling, drawn while [visiable]. */
@Composable
fun audioWaveAnim(modifier: Modifier, visiable: Boolean) {
    if (!visiable) return
    val phase = rememberInfiniteTransition(label = "audio wave").animateFloat(
        0f, 1f, infiniteRepeatable(tween(900, easing = LinearEasing), RepeatMode.Reverse), label = "wave phase"
    )
    Canvas(modifier.testTag("audioWave")) {
        val bar = size.width / 5
        for (i in 0 until 3) {
            val height = size.height * (0.3f + 0.7f * ((phase.value + i / 3f) % 1f))
            drawRect(Color(0xFFFFC86E), Offset(bar * 2 * i, size.height - height), Size(bar, height))
        }
    }
}
