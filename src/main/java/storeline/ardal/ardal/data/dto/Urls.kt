/*
 * Serializable pair of cancel and get strings, both required when decoding.
 */
package storeline.ardal.ardal.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class Urls(
    val cancel: String,
    val get: String,
)
