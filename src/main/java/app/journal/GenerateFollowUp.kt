package app.journal

import app.journal.state.ScreenMode
import app.usage.MessageDto
import kotlin.random.Random
import kotlinx.coroutines.delay

internal suspend fun FollowUpViewModel.generateFollowUp() {
    setScreenState(
        getScreenState().copy(
            boltState = ScreenMode.PROCESSING,
        ),
    )

    val messages = mutableListOf<MessageDto>()
    val promptText = uiState.value.prompt?.text
    // listOfNotNull drops the prompt line when there is no prompt text, so the joined prompt has
    // no blank line for it.
    val systemPrompt = listOfNotNull(
        "You are a compassionate and insightful journaling assistant.",
        if (promptText != null) "User is responding to the following journaling prompt: $promptText." else null,
        "After reviewing their response, craft one or two thoughtful follow-up questions that encourage deeper reflection, self-discovery, or exploration of their thoughts. Your questions should be open-ended, empathetic, and relevant to both the original prompt and the user's response. Always maintain a gentle and supportive tone.",
        if (Random.nextDouble() < 0.8) "Avoid using it sounds like" else null,
    ).joinToString("\n")
    messages += MessageDto(role = "system", content = systemPrompt)
    messages += MessageDto(role = "user", content = uiState.value.journalEntry)

    when (val result = questionRepository.requestCompletion(messages, "llama-3.3-70b-versatile")) {
        is ApiError -> {
            // Setting the state back to ACTIVE after an error lets the user try again.
            setScreenState(
                getScreenState().copy(
                    errorMessage = errorMessageFor(result.error),
                    boltState = ScreenMode.ACTIVE,
                ),
            )
        }

        is ApiSuccess -> {
            delay(20)
            setScreenState(
                getScreenState().copy(
                    boltState = ScreenMode.USED,
                    prediction = normalizeResponseText(result.response),
                    entryBeforePrediction = uiState.value.journalEntry,
                ),
            )
        }
    }
}
