package app.onboarding

import state.OnboardingAnswersState
import kotlinx.coroutines.CoroutineScope

class SaveLowercaseAnswerCoroutine(
    private val answers: OnboardingAnswersState,
    private val preferences: M.p_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is saved when there is no feeling answer or its label is null; labels are stored
        // lowercased.
        val answerId = answers.feelingQuestion.firstOrNull()?.label?.lowercase() ?: return
        preferences.p(answerId, preferences.m)
    }
}
