package app.journal

import kotlinx.coroutines.flow.collectLatest

suspend fun collectOfferingsCoroutine(paywallViewModel: PaywallViewModel) {
    // collectLatest cancels unfinished handling when newer offerings arrive. A null value clears
    // the selection.
    paywallViewModel.purchases.observeOfferings().collectLatest { offerings ->
        if (offerings == null) {
            paywallViewModel.selectOfferingPackages(null)
        } else {
            paywallViewModel.getOfferingsStrings(offerings)
        }
    }
}
