// Stand-in for the owner's chat-completion server, which cannot be had here. It listens on
// 127.0.0.1 and answers POST /openai/v1/chat/completions in the shape of the app/usage DTOs: a
// ChatRequest {messages:[{role,content}], model} in, a SimplifiedChatCompletionResponse out. Its
// reply is made from the request: follow-up questions about the last user message's text.
// The app finds it through the system property ardal.chat.url (default http://localhost:8787).
package stubs.chat

import app.usage.ChatRequest
import app.usage.Choice
import app.usage.MessageResponse
import app.usage.SimplifiedChatCompletionResponse
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json

object ChatStandIn {
    const val DEFAULT_PORT = 8787

    private var server: HttpServer? = null
    private var count = 0

    /** Starts listening on [port] (0 picks a free one) and returns the port it listens on. */
    @JvmStatic
    fun start(port: Int = DEFAULT_PORT): Int {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/openai/v1/chat/completions") { exchange ->
            val request = Json.decodeFromString(ChatRequest.serializer(), exchange.requestBody.readBytes().decodeToString())
            val body = Json.encodeToString(SimplifiedChatCompletionResponse.serializer(), reply(request)).encodeToByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        http.start()
        server = http
        return http.address.port
    }

    @JvmStatic
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Two questions about the first sentence of the last user message. */
    private fun reply(request: ChatRequest): SimplifiedChatCompletionResponse {
        val text = request.messageDtos.lastOrNull { it.role == "user" }?.content.orEmpty()
        val topic = text.split('.', '?', '!', '\n').map { it.trim() }.firstOrNull { it.isNotEmpty() } ?: "this"
        val content = "What does \"$topic\" mean to you? How did you feel when you wrote about \"$topic\"?"
        count++
        return SimplifiedChatCompletionResponse(
            id = "stand-in-$count",
            model = request.model,
            choices = listOf(Choice(0, MessageResponse("assistant", content), "stop")),
        )
    }
}
