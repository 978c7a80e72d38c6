/*
 * Syncs purchases with the "premium" argument. On success it updates the stored premium flag when
 * that flag differs from isLoading, then sets thankYou on the screen state. Errors change nothing.
 */
package app.journal

import app.data.PremiumResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun syncPremiumStatusCoroutine(paywallViewModel: PaywallViewModel) {
    when (val result = paywallViewModel.repository.syncPurchases("premium")) {
        is PremiumResult.Success -> {
            // isLoading holds the premium flag that LoadingFlagSetter writes, so setPremium is
            // skipped when the value already matches.
            if (paywallViewModel.isLoading.value != result.value) {
                paywallViewModel.purchases.setPremium(result.value)
            }
            paywallViewModel.screenState.value =
                paywallViewModel.screenState.value.copy(
                    thankYou = true
                )
        }

        is PremiumResult.Error -> {
        }
    }
}

/**
 * The job as Java launches it (ReloadFunction0); the continuation argument is not used.
 */
class SyncPremiumStatusCoroutine(
    private val viewModel: PaywallViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = syncPremiumStatusCoroutine(viewModel)
}
