package app.journal

suspend fun syncPremiumStatusCoroutine(paywallViewModel: PaywallViewModel) {
    when (val result = paywallViewModel.repository.syncPremiumStatus()) {
        is ApiResult.Success -> {
            // setPremium runs only when the result differs from isLoading.value.
            if (paywallViewModel.isLoading.value != result.data) {
                paywallViewModel.purchases.setPremium(result.data)
            }
            // The thank-you screen shows on every success.
            paywallViewModel.screenState.value =
                paywallViewModel.screenState.value.copy(
                    showThankYou = true
                )
        }

        is ApiResult.UnknownError -> {
        }
    }
}
