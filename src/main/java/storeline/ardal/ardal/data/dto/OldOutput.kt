/*
 * Serializable record of a job's identifiers, status, input, logs and URLs, where error is the
 * only field that may hold null.
 */
package storeline.ardal.ardal.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class OldOutput (
    val created_at: String,
    val data_removed: Boolean,
    val error: String?,
    val id: String,
    val input: Input,
    val logs: String,
    val model: String,
    val status: String,
    val urls: Urls,
    val version: String
)
