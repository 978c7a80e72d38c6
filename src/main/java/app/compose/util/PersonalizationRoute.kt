@file:JvmName("ComposeUtilsKt")
@file:JvmMultifileClass

package app.compose.util

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.analytics.TagNameSaver
import app.journal2.PagerState
import app.onboarding.IndexWaitCoroutine
import app.onboarding.OnboardingPagerContent
import app.onboarding.OnboardingViewModel
import app.onboarding.PageSyncCoroutine
import app.onboarding.PaywallActionRunner
import kotlinx.coroutines.launch

/**
 * The onboarding (OnboardingKey), in compiled form as NavHostContent and SwitchedCall call it:
 * the eight pages of OnboardingPagerContent. Leaving it, to the main screen (onNext, a premium
 * user) or to shadow work (onSkip), completes onboarding first, so the answers are saved and the
 * next launch starts on the main screen.
 */
fun PersonalizationRoute(viewModel: OnboardingViewModel, onNext: () -> Unit, onSkip: () -> Unit, composer: Composer, changed: Int) {
    val route: @Composable () -> Unit = { PersonalizationPager(viewModel, onNext, onSkip) }
    @Suppress("UNCHECKED_CAST")
    (route as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

@Composable
private fun PersonalizationPager(viewModel: OnboardingViewModel, onNext: () -> Unit, onSkip: () -> Unit) {
    val pager = rememberPagerState { 8 }
    val scope = rememberCoroutineScope()
    val isSubscribed by viewModel.isDismissed.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    val preferences = remember { TagNameSaver() }
    val next = remember(viewModel, onNext) { { PaywallActionRunner(viewModel, 2).invoke(); onNext() } }
    val skip = remember(viewModel, onSkip) { { PaywallActionRunner(viewModel, 3).invoke(); onSkip() } }
    // Each page reports its end with its own code; the code names the page that follows. 13 and
    // 14 (the paywall's thanks after a purchase or restore) and 18 (premium) lead to the last.
    val onAnswer = remember(pager, scope) {
        { code: Int ->
            val page = when (code) {
                10 -> 1
                15 -> 2
                11 -> 3
                12 -> 4
                16 -> 5
                17 -> 6
                else -> 7
            }
            scope.launch(block = PageSyncCoroutine(pager, page, null))
            Unit
        }
    }
    // Back goes to the page before, and from the first page leaves as the navigator does.
    BackHandler(pager.currentPage > 0) {
        scope.launch(block = IndexWaitCoroutine(pager))
    }
    HorizontalPager(pager, userScrollEnabled = false) { page ->
        val shown = page == pager.currentPage
        OnboardingPagerContent(
            this, page, onAnswer, viewModel, viewModel.onboardingState, viewModel.getPackageState(), isSubscribed,
            next, skip, PagerState(uiState.progress, shown, shown), preferences
        )
    }
}
