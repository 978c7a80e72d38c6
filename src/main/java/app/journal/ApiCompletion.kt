package app.journal

import app.usage.SimplifiedChatCompletionResponse
import errors.RequestError

/** [CompletionResult] as the follow-up questions read it. */
sealed interface ApiCompletion

data class ApiSuccess(val response: SimplifiedChatCompletionResponse) : ApiCompletion

data class ApiError(val error: RequestError) : ApiCompletion
