/*
 * Defines the app's Material theme and its fonts: the system default family for text and a bundled
 * serif font loaded on demand.
 */
package cn.com.elrotor.composebase.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import cn.com.elrotor.composebase.R

/** The app's text font. */
val appFontFamily: FontFamily = FontFamily.Default

/**
 * lazy builds the FontFamily on first call and hands every caller the same instance.
 */
private val serifFamily by lazy { FontFamily(Font(R.font.source_han_serif_cn)) }

/** The serif font of the home tabs. */
fun getSourceHanSerifCN(): FontFamily = serifFamily

/** The app's Material theme: its red, on white, in the app's font. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Primary and secondary share the same red, and the rest of lightColors keeps Material's light
    // defaults.
    MaterialTheme(
        colors = lightColors(primary = Color(0xFFD81E06), secondary = Color(0xFFD81E06)),
        typography = Typography(defaultFontFamily = appFontFamily),
        content = content
    )
}
