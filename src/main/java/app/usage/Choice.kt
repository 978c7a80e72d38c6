/*
 * Reply choice whose three fields all default to null, so any of them may be absent when decoded.
 */
package app.usage

import kotlinx.serialization.Serializable

@Serializable(with = ChoiceSerializer::class)
public data class Choice(
    public val index: Int? = null,
    public val message: MessageResponse? = null,
    public val finishReason: String? = null,
) {
    public companion object
}
