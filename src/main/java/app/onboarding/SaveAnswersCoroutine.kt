package app.onboarding

import app.analytics.TagNameSaver
import kotlinx.coroutines.coroutineScope
import state.OnboardingAnswersState

/**
 * Page 5's save: runs SaveLowercaseAnswerCoroutine, which hands the feeling answer to analytics.
 */
internal suspend fun SaveAnswersCoroutine(answers: OnboardingAnswersState, preferences: TagNameSaver) {
    coroutineScope { SaveLowercaseAnswerCoroutine(answers, preferences).invoke(this) }
}
