/*
 * Reply message whose role and content default to null, so either may be missing in decoded input.
 */
package app.usage

import kotlinx.serialization.Serializable

@Serializable(with = MessageResponseSerializer::class)
public data class MessageResponse(
    public val role: String? = null,
    public val content: String? = null,
) {
    public companion object
}
