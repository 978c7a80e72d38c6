package app.state

/**
 * The onboarding screen state: progress of the personalization page, whether offerings are
 * loading, whether loading them failed, and whether the paywall is ready (offerings loaded).
 */
data class OnboardingUiState(
    val progress: Float,
    val isLoading: Boolean,
    val isError: Boolean,
    val isReady: Boolean
)
