/*
 * Fetches offerings from the purchase repository. On success it fills the view model's package
 * state and marks loading done and the ui ready. On an unknown error it hands a new
 * IllegalStateException to LoadErrorCallback.
 */
package app.onboarding

import app.journal.ApiResult

/**
 * Loads the offerings into packageState, choosing the packages the paywalls show; the lifetime
 * package is the default selection. A store error goes to LoadErrorCallback.
 */
internal suspend fun LoadOffersCoroutine(viewModel: OnboardingViewModel) {
    when (val result = viewModel.purchaseRepository.fetchOfferings()) {
        is ApiResult.Success -> {
            val packages = result.data
            // Packages are matched by exact identifier. Any package not found stays null, and
            // without a lifetime package nothing is preselected.
            val lifetimePackage = packages.find { it.identifier == "\$rc_lifetime" }
            // copy keeps every field of the current package state other than those set here.
            viewModel.packageState.value = viewModel.getPackageState().copy(
                selectedPackage = lifetimePackage,
                packages = packages,
                lifetimePackage = lifetimePackage,
                annualPackage = packages.find { it.identifier == "\$rc_annual_no_trail" },
                annualDiscountPackage = packages.find { it.identifier == "\$rc_annual_discount" },
                monthlyPackage = packages.find { it.identifier == "\$rc_monthly" }
            )
            // Loading is cleared before the ui state turns ready, and both are set on the success
            // path.
            viewModel.isLoadingPackages.value = false
            viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = false, isReady = true)
        }

        is ApiResult.UnknownError -> LoadErrorCallback(viewModel).invoke(IllegalStateException("Offerings could not be loaded"))
    }
}
