/*
 * Serializable wrapper that nests a single Input value under the "input" key.
 */
package storeline.ardal.ardal.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class PredictionRequest(
    val input: Input
)
