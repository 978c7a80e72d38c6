package app.onboarding

import state.NewPaywallState

/**
 * Page 5's setup: runs SettingsCheckCoroutine's body, which loads offers when no lifetime package
 * is known yet.
 */
internal suspend fun PaywallSetupCoroutine(settings: NewPaywallState, viewModel: OnboardingViewModel) {
    SettingsCheckCoroutine(settings, viewModel, null).invoke(null, null)
}
