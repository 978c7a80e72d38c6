package app.onboarding

import kotlinx.coroutines.flow.collectLatest

/**
 * Passes the preferences observe() flow (the premium flag) to an EnabledFlagCoroutine for this
 * view model, which writes it into isDismissed.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun ObserveStateCoroutine(viewModel: OnboardingViewModel) {
  viewModel.preferences.observe().collectLatest(EnabledFlagCoroutine(viewModel, null) as suspend (Boolean) -> Unit)
}
