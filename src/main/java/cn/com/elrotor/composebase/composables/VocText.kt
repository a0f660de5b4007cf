/*
 * Provides the app's base text composable and a provider that removes click feedback. The text
 * composable wraps BasicText in a style built from its parameters, with font padding turned off.
 * The provider swaps the click indication for one that draws nothing, so clickables beneath it
 * show no ripple.
 */
package cn.com.elrotor.composebase.composables

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * The app's text: the sizes as given, without the font's extra top and bottom padding.
 */
@Composable
fun VocText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE
) {
    // With includeFontPadding off, the text box loses the extra space that Android adds above and
    // below the glyphs, so the drawn height follows the font size and lineHeight given.
    BasicText(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily,
            lineHeight = lineHeight, platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        overflow = overflow,
        maxLines = maxLines
    )
}

/** Clicks in [content] show no ripple. */
@Composable
fun NoRippleThemeProvider(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalIndication provides NoIndication, content = content)
}

private val NoIndication = object : IndicationNodeFactory {
    // Every indication node is an empty Modifier.Node, so pressed and focused states draw nothing.
    override fun create(interactionSource: InteractionSource) = object : Modifier.Node() {}

    // Identity equality with a constant hash lets Compose see the same indication on every
    // recomposition.
    override fun equals(other: Any?) = other === this
    override fun hashCode() = 0
}
