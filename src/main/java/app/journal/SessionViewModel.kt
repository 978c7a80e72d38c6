/*
 * Holds the history screen's collection state for Compose and a channel of one-off session events.
 * Continuations such as SubmitQuestionContinuation save entries through the repository and report
 * back through this channel.
 */
package app.journal

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.journal.state.CollectionState
import app.journal2.JournalRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class SessionViewModel(
    val repository: JournalRepository
) : ViewModel() {
    @JvmField
    val historyState = mutableStateOf(
        CollectionState(emptyList(), null, null, false, false, null)
    )
    fun getHistoryState(): CollectionState = historyState.value
    /**
     * A default Channel is rendezvous, so send suspends until the flow's collector takes the
     * event; receiveAsFlow gives each event to only one collector.
     */
    val eventChannel = Channel<SessionEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Resets every field except listOfTags to its initial value, keeping the loaded list.
     */
    fun resetHistoryState() {
        historyState.value = getHistoryState().copy(
            newTag = null,
            selectedColor = null,
            editCollection = false,
            areYouSure = false,
            error = null
        )
    }
}
