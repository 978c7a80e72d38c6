package app.onboarding

import kotlinx.coroutines.CoroutineScope

/**
 * After a failed offerings load: packages are no longer loading and the ui state shows the error,
 * so the paywall page offers Retry.
 */
class LoadErrorCoroutine(
    private val viewModel: OnboardingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoadingPackages.value = false
        viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = false, isError = true)
    }
}
