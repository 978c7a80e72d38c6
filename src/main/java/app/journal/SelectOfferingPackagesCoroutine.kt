/*
 * Loads the offerings and, when any arrive, writes them into paywallState. The four known packages
 * are picked out by identifier, and the lifetime one is preselected. An empty list or an
 * UnknownError leaves the paywall state unchanged.
 */
package app.journal

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun selectOfferingPackagesCoroutine(paywallViewModel: PaywallViewModel) {

    when (val result = paywallViewModel.repository.fetchOfferings()) {
        is ApiResult.Success -> {
            if (result.data.isNotEmpty()) {
                // find returns the first match or null. A missing identifier leaves that slot
                // null, and for lifetime it also leaves selectedPackage null.
                val lifetimePackage =
                    result.data.find { it.identifier == "\$rc_lifetime" }
                val annualPackage =
                    result.data.find { it.identifier == "\$rc_annual_no_trail" }
                val annualDiscountPackage =
                    result.data.find { it.identifier == "\$rc_annual_discount" }
                val monthlyPackage = result.data.find { it.identifier == "\$rc_monthly" }


                // currentPaywallState().copy keeps every other field of the existing state.
                paywallViewModel.paywallState.value = paywallViewModel.currentPaywallState().copy(
                    selectedPackage = lifetimePackage,
                    packages = result.data,
                    lifetimePackage = lifetimePackage,
                    annualPackage = annualPackage,
                    annualDiscountPackage = annualDiscountPackage,
                    monthlyPackage = monthlyPackage
                )
            }

        }

        is ApiResult.UnknownError -> {
        }
    }
}

/**
 * The job as Java launches it (ReloadFunction0); the continuation argument is not used.
 */
class SelectOfferingPackagesCoroutine(
    private val viewModel: PaywallViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = selectOfferingPackagesCoroutine(viewModel)
}
