package app.journal.state

import app.journal.DialogType

/**
 * Feedback Dialog Shadow Work State
 * captures the feedback text and the
 * state of the feedback dialog.
 */
data class FeedbackDialogShadowWorkState(
    val feedback: String,
    val isSendingFeedback: Boolean,
    val isSent: Boolean,
    val showDialog: Boolean,
    val dialogEnum: DialogType,
){}
