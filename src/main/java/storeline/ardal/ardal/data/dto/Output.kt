/*
 * Holds one record decoded from JSON, with keys matching the snake_case property names.
 */
package storeline.ardal.ardal.data.dto

import kotlinx.serialization.Serializable

/**
 * Only error may be null, and no field has a default, so each key must be present.
 */
@Serializable
data class Output(
    val created_at: String,
    val data_removed: Boolean,
    val error: String?,
    val id: String,
    val input: Input,
    val logs: String,
    val output: List<String>,
    val started_at: String,
    val status: String,
    val urls: Urls,
    val version: String
)
