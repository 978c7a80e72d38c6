package app.journal

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.journal.effect.EntrySavedEffect
import app.journal.state.SessionStateHolder
import app.journal2.JournalRepository
import app.ui.NoteColor
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class SessionViewModel(
    val repository: JournalRepository
) : ViewModel() {
    var historyState by mutableStateOf(
        SessionStateHolder(emptyList(), null, NoteColor.LIGHT_PURPLE, false, false, null)
    )
    /**
     * A default Channel is rendezvous, so send suspends until the effect is received.
     * receiveAsFlow hands each effect to one collector only.
     */
    val eventChannel = Channel<EntrySavedEffect>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Resets every field except entries to its initial value, keeping the loaded list.
     */
    fun clearSelection() {
        historyState = historyState.copy(
            selectedEntry = null,
            selectedColor = NoteColor.LIGHT_PURPLE,
            isEditing = false,
            isColorPickerVisible = false,
            editingText = null
        )
    }
}
