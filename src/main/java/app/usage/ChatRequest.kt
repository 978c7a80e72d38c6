/*
 * Request body that holds the message list and the model name. Its companion array gives the list
 * serializer at index 0 and null for the plain String model, and ChatRequestSerializer reads that
 * array.
 */
package app.usage

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ChatRequestSerializer::class)
public data class ChatRequest(
    public val messageDtos: List<MessageDto>,
    public val model: String,
) {
    public companion object {
        public val serializers: Array<KSerializer<*>?> = arrayOf(ListSerializer(MessageDtoSerializer), null)
    }
}
