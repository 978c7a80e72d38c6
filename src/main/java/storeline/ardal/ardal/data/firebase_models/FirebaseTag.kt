/*
 * Kept model whose fields all have defaults, so it has a no-argument constructor; only promptHint
 * can be null.
 */
package storeline.ardal.ardal.data.firebase_models

import androidx.annotation.Keep

@Keep
data class FirebaseTag(
    val description: String = "",
    val order: Int = 0,
    val promptHint: String? = null,
    val tag: String = ""
) {
    companion object
}
