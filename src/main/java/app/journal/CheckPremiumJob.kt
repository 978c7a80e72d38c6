/*
 * Syncs the "premium" and "lifetime" purchases in that order, then writes each result to settings
 * only when its sync succeeded and differs from the view model's current flow value. A failed sync
 * writes nothing for that purchase.
 */
package app.journal

import androidx.datastore.preferences.core.edit
import app.journal2.AppPreferenceKeys
import app.data.PremiumResult

suspend fun checkPremiumJob(viewModel: MainScreenViewModel) {
    val premiumResult: PremiumResult<Boolean> = viewModel.billingPremium.syncPurchases(
        "premium"
    )
    val premiumResult_: PremiumResult<Boolean> = viewModel.billingPremium.syncPurchases(
        "lifetime"
    )
    if (premiumResult is PremiumResult.Success && viewModel.premiumFlow.value != premiumResult.value) {
        viewModel.settingsStore.setPremium(
            premiumResult.value
        )
    }
    // For example, a successful true while lifetimeFlow already holds true skips the edit.
    if (premiumResult_ is PremiumResult.Success && viewModel.lifetimeFlow.value != premiumResult_.value) {
        viewModel.settingsStore.dataStore.edit { preferences ->
            preferences[AppPreferenceKeys.lifetimePremium] = premiumResult_.value
        }
    }
}
