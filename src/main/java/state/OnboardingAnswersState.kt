package state

/**
 * No defaults: all four lists must be supplied, and their elements may be null.
 */
data class OnboardingAnswersState(
    val feelingQuestion: List<Any?>,
    val journalingProblems: List<Any?>,
    val bringsYou: List<Any?>,
    val explore: List<Any?>
)
