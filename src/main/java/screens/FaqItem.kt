package screens

/** One FAQ entry: a question, its answer, and optionally an action with the text that runs it. */
data class FaqItem(
    val question: String,
    val answer: String,
    val action: (() -> Unit)?,
    val actionLabel: String?,
)
