@file:JvmName("FeedbackDialogState")

package app.journal

/**
 * FeedbackDialog.copy in the compiled copy$default shape that AlarmActions calls it by:
 * FeedbackDialogState.copy(state, showDialog, feedback, dialogEnum, isSendingFeedback, mask). A set
 * bit in mask keeps the state's own value (bits 0 to 4: showDialog, feedback, dialogEnum,
 * isSendingFeedback, isSent); isSent has no argument and is always kept.
 */
@JvmName("copy")
fun copyFeedbackDialog(
    state: FeedbackDialog,
    showDialog: Boolean,
    feedback: String?,
    dialogEnum: DialogType?,
    isSendingFeedback: Boolean,
    mask: Int,
): FeedbackDialog = state.copy(
    showDialog = if (mask and 1 != 0) state.showDialog else showDialog,
    feedback = if (mask and 2 != 0) state.feedback else feedback!!,
    dialogEnum = if (mask and 4 != 0) state.dialogEnum else dialogEnum!!,
    isSendingFeedback = if (mask and 8 != 0) state.isSendingFeedback else isSendingFeedback,
)
