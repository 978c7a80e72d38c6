package app.onboarding

import app.data.PremiumResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Restores purchases: syncs them with the store and stores whether "premium" is active. The
 * outcome goes to purchaseEvents; _restoreInProgress is true while it runs. Java launches it
 * (ActionDispatcher); the continuation argument is not used.
 */
class StartRestoreJob(
    private val viewModel: OnboardingViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._restoreInProgress.value = true
        val result = viewModel.purchaseRepository.syncPurchases("premium")
        viewModel.purchaseEvents.value = result
        if (result is PremiumResult.Success) {
            viewModel.setPremium(result.value)
        }
        viewModel._restoreInProgress.value = false
    }
}
