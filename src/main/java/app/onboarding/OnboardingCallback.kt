/*
 * Provides two function-object adapters over OnboardingViewModel. One forwards a chosen topic to
 * onAnswerSelected. The other marks the UI state as errored and then launches LoadErrorCoroutine
 * in the view model's scope.
 */
package app.onboarding

import androidx.lifecycle.viewModelScope
import app.topics.JournalTopic
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Adapts onAnswerSelected to a plain (JournalTopic) -> Unit callback.
 */
class OnboardingCallback(
    private val owner: OnboardingViewModel
) : Function1<JournalTopic, Unit> {

    override fun invoke(
        answer: JournalTopic
    ) {
        owner.onAnswerSelected(answer)
    }
}

class LoadErrorCallback(
    private val owner: OnboardingViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        // Sets isError before the launch, so uiState observers see the error before
        // LoadErrorCoroutine runs; the Throwable itself is not read.
        owner._uiState.update { owner._uiState.value.copy(isError = true) }
        owner.viewModelScope.launch(block = LoadErrorCoroutine(owner))
    }
}
