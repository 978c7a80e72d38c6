package app.journal

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.journal.state.ExportImportState

/**
 * The export screen's state (navigation key ExportImportKey): ResultEventHandler writes the
 * writer's Idle, Progress and Done into it.
 */
class ExportImportViewModel : ViewModel() {
    @JvmField
    val state = mutableStateOf(ExportImportState(emptyList(), false, false, false, null, false, 0))

    fun getState(): ExportImportState = state.value

    fun setState(newState: ExportImportState) {
        state.value = newState
    }
}
