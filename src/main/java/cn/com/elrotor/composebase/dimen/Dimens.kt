/*
 * Turns design integers into Compose Dp and TextUnit values. The plain variants wrap the number
 * unchanged, and the scaled ones multiply it by the screen width over 375.
 */
package cn.com.elrotor.composebase.dimen

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.modifierext.parseHexColor

/*
 * Sizes of the designs in Compose units. A "dimen" size is the design's dp as it is; a "scaled"
 * size follows the screen width, the designs being drawn for a 375dp-wide screen. Text sizes may
 * add the reader's text-size progress (sp).
 */

private const val DESIGN_WIDTH_DP = 375f

/**
 * Read on every call, so it follows configuration changes, and it needs appContext to have been
 * set in ComposeBaseApplication.onCreate. A 411dp-wide screen gives 411 / 375 ≈ 1.096, so
 * scaledDp(10) is about 10.96dp.
 */
private val widthScale: Float
    get() = ComposeBaseApplication.appContext.resources.configuration.screenWidthDp / DESIGN_WIDTH_DP

val Int.dp: Dp get() = Dp(toFloat())
val Int.composeDp: Dp get() = Dp(toFloat())

fun dimenDp(value: Int): Dp = Dp(value.toFloat())
@JvmName("dimenDpOf")
fun Int.dimenDp(): Dp = dimenDp(this)
val Int.dimenDp: Dp get() = dimenDp(this)
fun dimenDpDecimal(value: Double): Dp = Dp(value.toFloat())
val Double.decimalDimenDp: Dp get() = dimenDpDecimal(this)

/**
 * The progress adds straight to the size: dimenSp(16, 2) is 18.sp.
 */
fun dimenSp(value: Int, progress: Int = 0): TextUnit = (value + progress).sp
@JvmName("dimenSpOf")
fun Int.dimenSp(): TextUnit = dimenSp(this)
val Int.dimenSp: TextUnit get() = dimenSp(this)
val Float.dimenSp: TextUnit get() = sp
fun textSizeSp(baseSp: Int, progress: Int): TextUnit = dimenSp(baseSp, progress)

fun scaledDp(value: Int): Dp = Dp(value * widthScale)
@JvmName("scaledDpOf")
fun Int.scaledDp(): Dp = scaledDp(this)
val Int.scaledDp: Dp get() = scaledDp(this)

fun scaledSp(value: Int): TextUnit = (value * widthScale).sp
@JvmName("scaledSpOf")
fun Int.scaledSp(): TextUnit = scaledSp(this)
val Int.scaledSp: TextUnit get() = scaledSp(this)

/** A "#RRGGBB" or "#AARRGGBB" colour. */
fun colorStrToIntArgb(color: String): Color = parseHexColor(color)
