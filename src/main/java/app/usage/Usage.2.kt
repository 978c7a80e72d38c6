package app.usage

import kotlinx.serialization.Serializable

/**
 * Both counts default to null, so either may be absent when decoded.
 */
@Serializable
data class Usage(
    val totalTokens: Int? = null,
    val completionTokens: Int? = null,
)
