/*
 * Holds the main screen's tags, tag sequences, loading and error state, reminder flag and
 * feedback-dialog progress.
 */
package app.journal.state

import app.data.models.UserTagEntity as CollectionEvent
import app.journal.DialogType

/**
 * The six fields without defaults must be given whenever this is built.
 */
data class MainScreenState(
    val tags: List<String>,
    val sequences: List<CollectionEvent>,
    val isLoading: Boolean,
    val check: Int = 1,
    val error: String? = null,
    val timesOpened: Int = 0,
    val reminderAdded: Boolean,
    val feedbackDialogEnum: DialogType,
    val showFeedbackDialog: Boolean = false,
    val feedback: String,
    val feedbackSent: Boolean = false,
    val isSendingFeedback: Boolean = false
)
