/*
 * Kept model whose fields all have defaults, so it has a no-argument constructor; only description
 * can be null.
 */
package storeline.ardal.ardal.data.firebase_models

import androidx.annotation.Keep

@Keep
data class FirebasePrompt(
    val description: String? = null,
    val prompt: String = "",
    val promptId: Int = 0,
    val tag: String = "",
) {
    companion object
}
