/*
 * Saves the lowercased label of the first feeling-question answer through TagNameSaver, together
 * with its current values. When there is no answer or its label is null, nothing is saved.
 */
package app.onboarding

import app.analytics.TagNameSaver
import state.OnboardingAnswersState
import kotlinx.coroutines.CoroutineScope

class SaveLowercaseAnswerCoroutine(
    private val answers: OnboardingAnswersState,
    private val preferences: TagNameSaver
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val answerId = answers.feelingQuestion.firstOrNull()?.label?.lowercase() ?: return
        preferences.save(answerId, preferences.values)
    }
}
