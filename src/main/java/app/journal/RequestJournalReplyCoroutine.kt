/*
 * Asks a completion service for follow-up questions on the user's journal answer and keeps the
 * reply for each prompt. It sets boltState to PROCESSING and builds the message history. On
 * failure it shows an error and goes back to ACTIVE. On success it moves to USED, saves the
 * cleaned reply into pendingRequests and counts the prediction.
 */
package app.journal

import app.journal.state.ScreenMode
import app.data.models.PromptEntity as Prompt
import app.ui.compat.CompatHelpers
import app.ui.compat.CompatHelpers.normalizeResponseText
import app.usage.MessageDto
import kotlinx.coroutines.delay
import kotlin.random.Random

internal suspend fun requestJournalReplyCoroutine(
    readingViewModel: ReadingViewModel,
    prompt: Prompt,
    sanitizedText: String
) {
    readingViewModel.setPageState(readingViewModel.getPageState().copy(boltState = ScreenMode.PROCESSING))

    // For each index i up to currentPromptIndex it adds the user's entry and that slot's stored
    // reply. At the current index it adds the system instruction first and no stored reply.
    // Example: currentPromptIndex 2 gives entry0, reply0, entry1, reply1, system, entry2, then
    // sanitizedText. Missing entries or replies are skipped through getOrNull.
    val request = buildList<MessageDto> {
        val lastIdx = readingViewModel.getUiState2().currentPromptIndex
        // A negative index skips the history, so only sanitizedText is sent.
        if (lastIdx >= 0) {
            for (i in 0..lastIdx) {
                if (i == readingViewModel.getUiState2().currentPromptIndex) {
                    val a = "You are a compassionate and insightful journaling assistant."
                    val b = prompt.prompt.let {
                        "User is responding to the following journaling prompt: $it."
                    }
                    // The style hint is only added to most of the requests
                    val ton = if (Random.nextDouble() < 0.8) {
                        "Avoid using it sounds like"
                    } else {
                        null
                    }
                    val c =
                        "After reviewing their response, craft one or two thoughtful follow-up questions that encourage deeper reflection, self-discovery, or exploration of their thoughts. Your questions should be open-ended, empathetic, and relevant to both the original prompt and the user's response. Always maintain a gentle and supportive tone."
                    // listOfNotNull drops the style hint when it is null, which leaves three
                    // lines.
                    add(
                        MessageDto(
                            "system",
                            listOfNotNull(a, b, c, ton).joinToString("\n")
                        )
                    )
                }
                readingViewModel.getUiState2().journalEntryList.getOrNull(i)
                    ?.let { add(MessageDto("user", it)) }
                // Stored replies are sent back under the system role.
                if (i != readingViewModel.getUiState2().currentPromptIndex) {
                    readingViewModel.pendingRequests.getOrNull(i)
                        ?.let { add(MessageDto("system", it)) }
                }
            }
        }

        add(MessageDto("user", sanitizedText))
    }

    when (val result = readingViewModel.fetchRepository.fetchCompletion(request, "llama-3.3-70b-versatile")) {
        is CompletionResult.Failure -> {
            val errorMessage = CompatHelpers.errorMessageFor(result.error)
            readingViewModel.setPageState(
                readingViewModel.getPageState().copy(
                    errorMessage = errorMessage,
                    boltState = ScreenMode.ACTIVE
                )
            )
        }
        is CompletionResult.Success -> {
            delay(20L)
            readingViewModel.setPageState(readingViewModel.getPageState().copy(boltState = ScreenMode.USED))
            val cleaned = normalizeResponseText(result.data)
            // Stores the reply in currentPromptIndex's slot (loadPack adds one per prompt), which
            // the loop above replays for that entry.
            readingViewModel.pendingRequests[readingViewModel.getUiState2().currentPromptIndex] = cleaned
            readingViewModel.contextHolder.countPrediction()
        }
    }
}
