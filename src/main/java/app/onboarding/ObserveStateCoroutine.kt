package app.onboarding

import P7.Q

/**
 * Passes the preferences observe() flow and a ChipLambda for this view model to Q.g.
 */
internal suspend fun ObserveStateCoroutine(viewModel: OnboardingViewModel) {
  Q.g(viewModel.preferences.observe(), ChipLambda(viewModel))
}
