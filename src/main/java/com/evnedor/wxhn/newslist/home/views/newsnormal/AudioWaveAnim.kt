/*
 * Draws three bars whose heights step through quarters of the canvas height, moving one step every
 * 150 ms.
 */
package com.evnedor.wxhn.newslist.home.views.newsnormal

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import kotlinx.coroutines.delay

/** The wave that shows audio playing: three bars rising and falling in turn, drawn while [visible]. */
@Composable
fun audioWaveAnim(modifier: Modifier, visible: Boolean) {
    // Returning early drops the state and the effect from composition, so the loop stops and
    // starts again from step 0 when shown.
    if (!visible) return
    val step = remember { mutableIntStateOf(0) }
    LaunchedEffect(Unit) {
        while (true) {
            delay(150)
            // step cycles 0, 1, 2, 3 and back to 0.
            step.intValue = (step.intValue + 1) % 4
        }
    }
    Canvas(modifier.testTag("audioWave")) {
        val bar = size.width / 5
        for (i in 0 until 3) {
            // Bar i is (1 + (step + i) % 4) quarters tall: at step 0 the bars are 1/4, 2/4 and 3/4
            // of the height, and at step 1 they are 2/4, 3/4 and 4/4.
            val height = size.height * (1 + (step.intValue + i) % 4) / 4
            // Bars are a fifth of the width each, at x 0, 2/5 and 4/5, so bars and gaps alternate,
            // and each grows up from the bottom edge.
            drawRect(Color(0xFFFFC86E), Offset(bar * 2 * i, size.height - height), Size(bar, height))
        }
    }
}
