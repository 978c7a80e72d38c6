package app.journal2

import app.journal.CompletionResult
import app.usage.ChatRequest
import app.usage.MessageDto
import app.usage.SimplifiedChatCompletionResponse
import errors.RequestError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.serialization.ContentConvertException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Posts the messages to the chat-completion service and returns its reply. The client comes from
 * ServiceFactory with JSON content negotiation and a JSON default content type installed. The
 * service's base URL is the system property `ardal.chat.url`; without it the stand-in on this
 * machine (stubs/chat/ChatStandIn) is used.
 */
class QuestionFetchRepository(private val client: HttpClient) {

    private val baseUrl = System.getProperty("ardal.chat.url", "http://localhost:8787")

    suspend fun fetch(messages: List<MessageDto>, model: String): CompletionResult {
        val response = try {
            client.post("$baseUrl/openai/v1/chat/completions") {
                setBody(ChatRequest(messages, model))
            }
        } catch (e: SocketTimeoutException) {
            return CompletionResult.Failure(RequestError.REQUEST_TIMEOUT)
        } catch (e: IOException) {
            // No connection to the service at all, e.g. it is not running or the host is unknown.
            return CompletionResult.Failure(RequestError.NO_INTERNET)
        }
        return when (response.status.value) {
            in 200..299 -> try {
                CompletionResult.Success(response.body<SimplifiedChatCompletionResponse>())
            } catch (e: ContentConvertException) {
                CompletionResult.Failure(RequestError.SERIALIZATION)
            }
            408 -> CompletionResult.Failure(RequestError.REQUEST_TIMEOUT)
            429 -> CompletionResult.Failure(RequestError.TOO_MANY_REQUESTS)
            in 500..599 -> CompletionResult.Failure(RequestError.SERVER_ERROR)
            else -> CompletionResult.Failure(RequestError.UNKNOWN)
        }
    }

    // The callers ask under their own names.
    suspend fun fetchCompletion(messages: List<MessageDto>, model: String): CompletionResult = fetch(messages, model)

    suspend fun requestCompletion(messages: List<MessageDto>, model: String): CompletionResult = fetch(messages, model)

    suspend fun getCompletion(messages: List<MessageDto>, model: String): CompletionResult = fetch(messages, model)
}
