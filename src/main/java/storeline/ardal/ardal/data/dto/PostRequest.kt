/*
 * Serializable payload of body, title and userId; unlike PostResponse, it has no id field.
 */
package storeline.ardal.ardal.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class PostRequest(
    val body: String,
    val title: String,
    val userId: Int,
)
