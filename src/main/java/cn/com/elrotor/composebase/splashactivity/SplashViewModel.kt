package cn.com.elrotor.composebase.splashactivity

import androidx.lifecycle.ViewModel

/**
 * The splash screen's view model, handed to every splash task's content.
 */
class SplashViewModel : ViewModel()
