/*
 * Toggles an entry's favorite flag, saves it through the entry DAO, then reloads all entries into
 * the history state so the list shows the change.
 */
package app.journal

import app.model.JournalEntry

class RefreshPlanContinuation(
    private val viewModel: SessionViewModel,
    private val entry: JournalEntry
) {
    suspend fun execute() {
        val updatedEntry = entry.copy(
            isFavorite = !entry.isFavorite
        )
        viewModel.repository.entryDao.update(updatedEntry)
        val entries = viewModel.repository.getAllEntries()
        viewModel.historyState = viewModel.historyState.copy(
            entries = entries
        )
    }
}
