package app.journal

import app.journal2.AppPreferenceKeys
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

suspend fun collectPackagesFlowCoroutine(paywallViewModel: PaywallViewModel) {
    // The collector only receives the lifetime flag, and each new flag cancels the previous emit.
    @Suppress("UNCHECKED_CAST")
    paywallViewModel.settingsStore.dataStore.data
        .map { it[AppPreferenceKeys.lifetimePremium] ?: false }
        .collectLatest(SecondaryFlagSetter(paywallViewModel, null) as suspend (Boolean) -> Unit)
}
