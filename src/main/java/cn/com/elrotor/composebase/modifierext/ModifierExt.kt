/*
 * Supplies click modifiers without press feedback, and hex colour parsing for Compose.
 */
package cn.com.elrotor.composebase.modifierext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color

/** Clickable without the ripple. */
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = composed {
    // composed gives each use of the modifier its own remembered interaction source, and with
    // indication null no press feedback is drawn.
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}

/** A "#RRGGBB" or "#AARRGGBB" colour. */
fun parseHexColor(color: String): Color = Color(android.graphics.Color.parseColor(color))

/**
 * Like parseHexColor, this throws IllegalArgumentException for a string that Android's parseColor
 * cannot read.
 */
fun String.toColor(): Color = parseHexColor(this)

fun Modifier.click(onClick: () -> Unit): Modifier = clickableNoRipple(onClick)
