/*
 * Immutable snapshot of a feedback dialog's visibility, text, type and sending progress.
 */
package app.journal

data class FeedbackDialog(
    val showDialog: Boolean,
    val feedback: String,
    @JvmField
    val dialogEnum: DialogType,
    val isSendingFeedback: Boolean,
    val isSent: Boolean
)
