package app.onboarding

import app.analytics.TagNameSaver

/**
 * Page 6's record that the paywall was shown: AnalyticsSaveCoroutine's body, which saves the
 * analytics values under "paywall".
 */
internal suspend fun PaywallShownCoroutine(preferences: TagNameSaver) {
    AnalyticsSaveCoroutine(preferences, null).invoke(null, null)
}

/**
 * Page 6's refresh while a purchase shows: LoadPaywallCoroutine's body, which starts
 * PaywallRefreshCoroutine.
 */
internal suspend fun LoadPaywallCoroutine(viewModel: OnboardingViewModel) {
    LoadPaywallCoroutine(viewModel, null).invoke(null, null)
}
