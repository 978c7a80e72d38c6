package app.journal

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

suspend fun collectPackagesFlowCoroutine(paywallViewModel: PaywallViewModel) {
    // The collector only receives the row count, and each new count cancels the previous emit.
    paywallViewModel.purchases.database.observe()
        .map { it.size }
        .collectLatest(PackageCollector(paywallViewModel)::emit)
}
