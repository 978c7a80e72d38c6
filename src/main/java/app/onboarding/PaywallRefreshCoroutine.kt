package app.onboarding

import app.data.PremiumResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Syncs purchases and passes on whether "premium" is active. Java launches it (LoadPaywallCoroutine,
 * PaywallActionRunner); the continuation argument is not used.
 */
class PaywallRefreshCoroutine(
    private val viewModel: OnboardingViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.purchaseRepository.syncPurchases("premium")
        if (result is PremiumResult.Success) {
            viewModel.setPremium(result.value)
        }
    }
}
