package app.usage

import kotlinx.serialization.Serializable

/**
 * Both counts default to null, so Usage() stands for a reply without counts, and either may be
 * absent when decoded.
 */
@Serializable(with = UsageSerializer::class)
public data class Usage(
    public val totalTokens: Int? = null,
    public val completionTokens: Int? = null,
)
