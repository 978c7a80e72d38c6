package app.onboarding

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

/**
 * Passes the stored onboarding-done flag to a ShowFlagCoroutine, which writes it into
 * selectedState.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun ObserveDataCoroutine(viewModel: OnboardingViewModel) {
  viewModel.preferences.databaseProvider.data.map { it[onboardingDoneKey] ?: false }
    .collectLatest(ShowFlagCoroutine(viewModel, null) as suspend (Boolean) -> Unit)
}
