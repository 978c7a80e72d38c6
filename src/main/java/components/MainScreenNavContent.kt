package components

import androidx.compose.runtime.Composer
import app.command.NavigationKey
import app.journal.MainScreenViewModel
import app.journal.ReflectionViewModel
import app.onboarding.OnboardingViewModel
import app.ui.ScreenContentInvoker
import dev.olshevski.navigation.reimagined.NavController

/**
 * The content of OnboardingScreen's surface: the app's navigation host, through
 * ScreenContentInvoker mode 1, on the navigator that OnboardingScreen remembers. flag goes on to
 * NavHostContent.
 */
class MainScreenNavContent(
    val navigator: NavController<NavigationKey>,
    val mainScreenViewModel: MainScreenViewModel,
    val sessionViewModel: ReflectionViewModel?,
    val onboardingViewModel: OnboardingViewModel,
    val flag: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skipped only when the low two bits equal 2 and the composer may skip.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ScreenContentInvoker(navigator, mainScreenViewModel, sessionViewModel, onboardingViewModel, flag)
                .invoke(composer, changed)
        }
    }
}
