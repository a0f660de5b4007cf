/*
 * Splash task registered through AutoService as an ISplashComposableTask; it reads privacy consent
 * from the application and renders MainPage with the supplied view model and flag.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask

import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.splashactivity.ISplashComposableTask
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import com.google.auto.service.AutoService

@AutoService(ISplashComposableTask::class)
class MainPageComposable : ISplashComposableTask {
    override fun isPrivacyAgreed(): Boolean {
        // Throws if sApplication is still null when called.
        return ComposeBaseApplication.sApplication!!.isPrivacyAgreementAgreed()
    }

    /**
     * Constant 100 from a getter, with no backing field.
     */
    override val index: Int
        get() = 100
    override val content: @Composable (SplashViewModel, Boolean) -> Unit =
        { viewModel, isPrivacyAgreed ->
            MainPage(viewModel, isPrivacyAgreed)
        }
}
