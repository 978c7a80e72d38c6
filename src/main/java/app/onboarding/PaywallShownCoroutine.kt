package app.onboarding

import androidx.datastore.preferences.core.edit
import app.journal.ContextHolder
import app.journal2.AppPreferenceKeys

/**
 * Records that the paywall page was shown (newPaywallShown).
 */
internal suspend fun PaywallShownCoroutine(preferences: ContextHolder) {
    preferences.databaseProvider.edit { it[AppPreferenceKeys.newPaywallShown] = true }
}

/**
 * Page 6's refresh while a purchase shows: LoadPaywallCoroutine's body, which starts
 * PaywallRefreshCoroutine.
 */
internal suspend fun LoadPaywallCoroutine(viewModel: OnboardingViewModel) {
    LoadPaywallCoroutine(viewModel, null).invoke(null, null)
}
