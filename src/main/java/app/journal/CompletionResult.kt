package app.journal

import app.usage.SimplifiedChatCompletionResponse
import errors.RequestError

/** Outcome of one chat-completion request: the decoded reply or why it failed. */
sealed interface CompletionResult {
    data class Success(val data: SimplifiedChatCompletionResponse) : CompletionResult
    data class Failure(val error: RequestError) : CompletionResult
}
