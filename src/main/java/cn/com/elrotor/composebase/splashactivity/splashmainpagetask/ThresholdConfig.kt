/*
 * Lets a swipe threshold be computed from the screen density and both anchor values.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask

import androidx.compose.ui.unit.Density

/**
 * Where a swipe between two anchors passes its threshold, in pixels.
 */
interface ThresholdConfig {
    fun Density.computeThreshold(fromValue: Float, toValue: Float): Float
}
