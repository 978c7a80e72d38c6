package app.journal

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.data.models.PackEntity
import app.journal.state.SequenceEntriesState
import app.journal2.JournalRepository

/**
 * Holds the entries of one pack session (sequence) for its screen. Its callers read and write
 * contentState; nothing here loads it yet.
 */
class ContentViewModel(
    val repository: JournalRepository
) : ViewModel() {
    @JvmField
    val contentState = mutableStateOf(
        SequenceEntriesState(PackEntity(packName = "", listOfPromptId = emptyList()), emptyList(), "", false, false)
    )
    fun getContentState(): SequenceEntriesState = contentState.value
}
