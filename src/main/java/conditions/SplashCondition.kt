package conditions

import androidx.core.splashscreen.SplashScreen
import storeline.ardal.core.MainActivity

/** Keeps the splash screen up while the main screen's first load runs. */
class SplashCondition(private val activity: MainActivity, private val kind: Int) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = activity.mainViewModel.value.uiState.value.isLoading
}
