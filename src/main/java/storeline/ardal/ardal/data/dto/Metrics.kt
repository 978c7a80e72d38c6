/*
 * Serializable record of token counts and timing figures, with JSON keys matching these snake_case
 * property names.
 */
package storeline.ardal.ardal.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class Metrics (
    val input_token_count: Int,
    val output_token_count: Int,
    val predict_time: Double,
    val time_to_first_token: Double,
    val tokens_per_second: Double,
    val total_time: Double
)
