package cn.com.elrotor.mobile.xhnnews.main.home

import androidx.compose.runtime.Composable

/**
 * Holds one shared lambda, created once on first access to the object.
 */
object HomePageLambdas {
    // Composable content that renders nothing
    val emptyDivider: @Composable () -> Unit = {}
}
