/*
 * Checks the chat-completion wire types against literal JSON. One test encodes a request and
 * compares the exact string, so field order matters. The other decodes a response that has an
 * unknown top-level key and a usage object carrying only total_tokens.
 */
package app.usage

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The chat-completion wire types, through their own serializers. */
class ChatWireTest {
    @Test
    fun requestEncodesMessagesAndModel() {
        val request = ChatRequest(listOf(MessageDto("user", "I slept well")), "llama-3.3-70b-versatile")
        assertEquals(
            """{"messages":[{"role":"user","content":"I slept well"}],"model":"llama-3.3-70b-versatile"}""",
            Json.encodeToString(ChatRequestSerializer, request)
        )
    }

    @Test
    fun responseDecodesChoicesAndLeavesMissingUsageNull() {
        // ignoreUnknownKeys lets the top-level "extra" field through, since a default Json
        // instance throws on keys the serializer does not know.
        val json = Json { ignoreUnknownKeys = true }
        val response = json.decodeFromString(
            SimplifiedChatCompletionResponseSerializer,
            """{"id":"c1","model":"m","choices":[{"index":0,"message":{"role":"assistant","content":"Why?"},""" +
                """"finish_reason":"stop"}],"usage":{"total_tokens":7},"extra":1}"""
        )
        assertEquals("Why?", response.choices.single().message!!.content)
        assertEquals(7, response.usage!!.totalTokens)
        assertNull(response.usage!!.completionTokens)
    }
}
