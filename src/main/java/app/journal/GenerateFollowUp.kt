/*
 * Requests follow-up questions for the journal entry from a chat completion service and tracks
 * progress in screenState.boltState. The mode is PROCESSING while waiting, ACTIVE with an error
 * message on failure, and USED with the normalized reply on success. The request sends the system
 * message first, then the entry as the user message.
 */
package app.journal

import app.journal.state.ScreenMode
import app.ui.compat.CompatHelpers.errorMessageFor
import app.ui.compat.CompatHelpers.normalizeResponseText
import app.usage.MessageDto
import kotlin.random.Random
import kotlinx.coroutines.delay

internal suspend fun FollowUpViewModel.generateFollowUp() {
    screenState = screenState.copy(
        boltState = ScreenMode.PROCESSING,
    )

    val messages = mutableListOf<MessageDto>()
    val promptText = uiState.prompt?.prompt
    // Null lines are dropped, so the prompt line appears only when a prompt exists. The last line
    // is included on roughly 80% of calls, decided anew each time.
    val systemPrompt = listOfNotNull(
        "You are a compassionate and insightful journaling assistant.",
        if (promptText != null) "User is responding to the following journaling prompt: $promptText." else null,
        "After reviewing their response, craft one or two thoughtful follow-up questions that encourage deeper reflection, self-discovery, or exploration of their thoughts. Your questions should be open-ended, empathetic, and relevant to both the original prompt and the user's response. Always maintain a gentle and supportive tone.",
        if (Random.nextDouble() < 0.8) "Avoid using it sounds like" else null,
    ).joinToString("\n")
    messages += MessageDto(role = "system", content = systemPrompt)
    messages += MessageDto(role = "user", content = uiState.journalEntry)

    when (val result = fetchRepository.requestCompletion(messages, "llama-3.3-70b-versatile")) {
        is CompletionResult.Failure -> {
            screenState = screenState.copy(
                errorMessage = errorMessageFor(result.error),
                boltState = ScreenMode.ACTIVE,
            )
        }

        is CompletionResult.Success -> {
            delay(20)
            screenState = screenState.copy(
                boltState = ScreenMode.USED,
                prediction = normalizeResponseText(result.data),
                entryBeforePrediction = uiState.journalEntry,
            )
            // Only a successful reply is counted; failures leave the count unchanged.
            settingsRepository.countPrediction()
        }
    }
}
