package app.journal

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.journal.state.ChatbotState
import app.journal2.QuestionFetchRepository
import app.ui.compat.CompatHelpers
import app.usage.MessageDto
import kotlinx.coroutines.launch

/**
 * The chatbot (navigation key Chatbot): the text being written, the last reply, and a message
 * (an error) that delayedState clears again.
 */
class HomeViewModel2(
    val questionRepository: QuestionFetchRepository
) : ViewModel() {

    @JvmField
    val state = mutableStateOf(ChatbotState("", "", null, false, "", null))

    fun getState(): ChatbotState = state.value

    fun currentState(): ChatbotState = state.value

    fun updateText(text: String) {
        state.value = getState().copy(currentText = text)
    }

    /** Sends the written text to the chat service and shows its reply, or the error's message. */
    fun sendMessage() {
        val text = getState().currentText
        if (text.isBlank() || getState().isLoading) return
        state.value = getState().copy(isLoading = true, message = null)
        viewModelScope.launch {
            when (val result = questionRepository.fetchCompletion(listOf(MessageDto("user", text)), "llama-3.3-70b-versatile")) {
                is CompletionResult.Failure -> state.value = getState().copy(
                    isLoading = false, message = CompatHelpers.errorMessageFor(result.error)
                )
                is CompletionResult.Success -> state.value = getState().copy(
                    isLoading = false, currentText = "", currentPrediction = CompatHelpers.normalizeResponseText(result.data).orEmpty()
                )
            }
        }
    }
}
