/*
 * Chat message with required role and content strings, and both must be present when it is
 * decoded.
 */
package app.usage

import kotlinx.serialization.Serializable

@Serializable(with = MessageDtoSerializer::class)
public data class MessageDto(
    public val role: String,
    public val content: String,
) {
    public companion object
}
