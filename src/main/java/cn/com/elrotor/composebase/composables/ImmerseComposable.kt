/*
 * Makes the window draw edge to edge under transparent system bars, sets the colour of the bars'
 * icons, then draws the content.
 */
package cn.com.elrotor.composebase.composables

import android.app.Activity
import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Lets [content] draw under the transparent status and navigation bars; the bars' icons are dark
 * when [darkStatusBarIcons] / [darkNavigationBarIcons] are set, light otherwise.
 */
@Composable
fun ImmerseComposable(darkStatusBarIcons: Boolean, darkNavigationBarIcons: Boolean, content: @Composable () -> Unit) {
    val view = LocalView.current
    // SideEffect runs after every successful recomposition, so new flag values are applied again.
    SideEffect {
        // The view's context must be the Activity itself for this cast to hold.
        val window = (view.context as Activity).window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.TRANSPARENT
        @Suppress("DEPRECATION")
        window.navigationBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, view).apply {
            // A light appearance means dark icons, so each flag maps straight across.
            isAppearanceLightStatusBars = darkStatusBarIcons
            isAppearanceLightNavigationBars = darkNavigationBarIcons
        }
    }
    content()
}
