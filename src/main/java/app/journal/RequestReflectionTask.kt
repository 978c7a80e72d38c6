/*
 * Asks a chat model for follow-up reflection questions about the current journal entry and stores
 * the outcome in the owner's prediction state. run marks the state PROCESSING, then sends a system
 * message built from the current prompt and a user message holding the entry, and waits for a
 * CompletionResult. A Failure stores an error message and returns the state to ACTIVE. A Success
 * stores the normalized reply with the entry it answered, marks the state USED and counts the
 * prediction.
 */
package app.journal

import app.journal.state.ScreenMode as ReflectionStatus
import app.usage.MessageDto
import app.ui.compat.CompatHelpers.errorMessageFor as errorText
import app.ui.compat.CompatHelpers.normalizeResponseText as replyText
import kotlinx.coroutines.delay
import kotlin.random.Random

class RequestReflectionTask(
    private val owner: ListViewModel
) {
    suspend fun run() {
        // PROCESSING is set before the request, so the prediction state shows a call in flight
        // while getCompletion suspends.
        owner.setPrediction(owner.prediction.copy(boltState = ReflectionStatus.PROCESSING))

        val messages = mutableListOf<MessageDto>()

        val systemMessage = MessageDto(
            role = "system",
            content = buildSystemPrompt()
        )
        messages.add(systemMessage)

        val currentState = owner.state

        val userMessage = MessageDto(
            role = "user",
            content = currentState.journalEntryEntity.entry
        )
        messages.add(userMessage)

        // Suspends until the repository returns either Success or Failure.
        val response = owner.chatRepository.getCompletion(messages, "llama-3.3-70b-versatile")

        when (response) {
            is CompletionResult.Failure -> {
                val data = response.error
                val newState = owner.prediction.copy(
                    errorMessage = errorText(data),
                    boltState = ReflectionStatus.ACTIVE
                )
                owner.setPrediction(newState)
            }
            is CompletionResult.Success -> {
                val reply = response.data

                delay(20L)

                val updatedState = owner.prediction.copy(
                    boltState = ReflectionStatus.USED,
                    prediction = replyText(reply),
                    entryBeforePrediction = owner.state.journalEntryEntity.entry
                )
                owner.setPrediction(updatedState)
                // The prediction count grows only on success.
                owner.settingsStore.countPrediction()
            }
        }
    }

    private fun buildSystemPrompt(): String {
        // prompt may be null, and a null prompt is written into the text as "null".
        val question = owner.state.prompt
        val questionText = question?.prompt

        val questionText2 = questionText

        val random = Random.Default
        val randomValue = random.nextDouble()
        // Roughly four calls in five add the extra instruction line.
        val shouldAppendPhrase = randomValue < 0.8

        val addition = if (shouldAppendPhrase) {
            "Avoid using it sounds like"
        } else {
            ""
        }

        val systemPrompt = """
        You are a compassionate and insightful journaling assistant. User is responding to the following journaling prompt: $questionText2.
        After reviewing their response, craft one or two thoughtful follow-up questions that encourage deeper reflection, self-discovery, or exploration of their thoughts. Your questions should be open-ended, empathetic, and relevant to both the original prompt and the user's response. Always maintain a gentle and supportive tone.
        $addition
    """.trimIndent()

        return systemPrompt
    }
}
