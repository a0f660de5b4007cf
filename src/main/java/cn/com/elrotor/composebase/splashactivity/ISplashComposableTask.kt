/*
 * The contract of a splash step: its place, whether privacy is agreed, and the content it draws
 * with the shared view model and that answer.
 */
package cn.com.elrotor.composebase.splashactivity

import androidx.compose.runtime.Composable

/**
 * One step of the splash screen, registered for ServiceLoader in
 * META-INF/services/cn.com.elrotor.composebase.splashactivity.ISplashComposableTask.
 * SplashActivity shows the steps ordered by [index]; two steps may not share an index.
 */
interface ISplashComposableTask {
    fun isPrivacyAgreed(): Boolean
    val index: Int
    val content: @Composable (SplashViewModel, Boolean) -> Unit
}
