package app.onboarding

import app.journal2.OnboardingPreferenceKeys
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

/**
 * Passes the stored onboarding-done flag (isShadowWorkStartingPage) to a ShowFlagCoroutine, which
 * writes it into selectedState.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun ObserveDataCoroutine(viewModel: OnboardingViewModel) {
  viewModel.preferences.databaseProvider.data.map { it[OnboardingPreferenceKeys.isShadowWorkStartingPage] ?: false }
    .collectLatest(ShowFlagCoroutine(viewModel, null) as suspend (Boolean) -> Unit)
}
