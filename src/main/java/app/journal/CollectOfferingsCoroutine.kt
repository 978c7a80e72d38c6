package app.journal

import kotlinx.coroutines.flow.collectLatest

suspend fun collectOfferingsCoroutine(paywallViewModel: PaywallViewModel) {
    // collectLatest cancels unfinished handling when a newer premium flag arrives. LoadingFlagSetter
    // writes each flag into isLoading.
    @Suppress("UNCHECKED_CAST")
    paywallViewModel.purchases.observe()
        .collectLatest(LoadingFlagSetter(paywallViewModel, null) as suspend (Boolean) -> Unit)
}
