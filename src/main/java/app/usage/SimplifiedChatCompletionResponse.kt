/*
 * Top-level reply with a required id and model, a choices list that defaults to empty, and an
 * optional usage block. The companion array supplies the list serializer at index 2 for
 * SimplifiedChatCompletionResponseSerializer, and the other slots are null.
 */
package app.usage

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = SimplifiedChatCompletionResponseSerializer::class)
public data class SimplifiedChatCompletionResponse(
    public val id: String,
    public val model: String,
    public val choices: List<Choice> = emptyList(),
    public val usage: Usage? = null,
) {
    override fun toString(): String =
        "SimplifiedChatCompletionResponse(id=$id, model=$model, choices=$choices, usage=$usage)"

    public companion object {
        public val serializers: Array<KSerializer<*>?> =
            arrayOf(null, null, ListSerializer(ChoiceSerializer), null)
    }
}
