package app.result

import app.usage.SimplifiedChatCompletionResponse
import errors.RequestError

/** A chat-completion outcome as the reflection reply reads it. */
sealed interface Reply

data class ReplyOk(val value: SimplifiedChatCompletionResponse) : Reply

data class ReplyError(val value: RequestError) : Reply
