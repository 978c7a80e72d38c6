package app.journal

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.journal.state.ExportImportState
import exportflow.JournalExporter
import kotlinx.coroutines.launch

/**
 * The export screen's state (navigation key ExportImportKey; ExportPresenter in ShareCsvCoroutine,
 * MainScreenViewModel in JournalLoadAction): it loads the journal's entries, JournalLoadAction
 * builds their CSV through [repository], and ResultEventHandler writes the writer's Idle, Progress
 * and Done into it.
 */
class ExportImportViewModel(val repository: JournalExporter) : ViewModel() {
    private val uiState = mutableStateOf(ExportImportState(emptyList(), false, false, false, null, false, 0))

    val state: ExportImportState get() = uiState.value

    fun setState(newState: ExportImportState) {
        uiState.value = newState
    }

    fun currentState(): ExportImportState = state

    fun updateState(newState: ExportImportState) = setState(newState)

    init {
        viewModelScope.launch {
            setState(state.copy(list = repository.dao.getAllJournals().map { it.journalEntry }))
        }
    }
}
