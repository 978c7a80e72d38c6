/*
 * Holds the same fields as PostRequest plus an integer id, and all four are required when
 * decoding.
 */
package storeline.ardal.ardal.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class PostResponse(
    val body: String,
    val title: String,
    val id: Int,
    val userId: Int,
)
