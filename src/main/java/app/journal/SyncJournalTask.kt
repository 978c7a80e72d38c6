/*
 * Hands each settingsFlow value to SyncJournalAction; collectLatest cancels an unfinished call
 * when a newer value arrives.
 */
package app.journal

import kotlinx.coroutines.flow.collectLatest

class SyncJournalTask(
    private val repository: ListViewModel
) {
    suspend fun run() {
        val syncFlow = repository.settingsStore.settingsFlow()
        syncFlow.collectLatest(SyncJournalAction(repository))
    }
}
