package app.journal2

/**
 * What the onboarding pager hands its pages: the personalization progress, whether the paywall
 * page saves that it was shown, and whether it observes the purchase state.
 */
data class PagerState(
    val progress: Float,
    val shouldSave: Boolean,
    val shouldObserve: Boolean
)
