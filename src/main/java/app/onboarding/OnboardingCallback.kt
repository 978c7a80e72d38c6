package app.onboarding

import androidx.lifecycle.viewModelScope
import app.answers.OnboardingAnswer
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Adapts onAnswerSelected to a plain (OnboardingAnswer) -> Unit callback.
 */
class OnboardingCallback(
    private val owner: OnboardingViewModel
) : Function1<OnboardingAnswer, Unit> {

    override fun invoke(
        answer: OnboardingAnswer
    ) {
        owner.onAnswerSelected(answer)
    }
}

class LoadErrorCallback(
    private val owner: OnboardingViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        owner._uiState.update { owner._uiState.value.copy(isError = false) }
        // The follow-up work runs in viewModelScope, so it stops when the ViewModel is cleared.
        owner.viewModelScope.launch(block = LoadErrorCoroutine(owner))
    }
}
