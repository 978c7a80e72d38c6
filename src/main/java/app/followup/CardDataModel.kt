/*
 * Holds a card's optional question, its answer, an optional tap action and optional extra text.
 */
package app.followup

data class CardDataModel(
    val questionText: String?,
    val answerText: String,
    val onTap: (() -> Unit)?,
    val additionalText: String?
)
