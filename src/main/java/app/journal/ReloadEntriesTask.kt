/*
 * Feeds settings DataStore emissions, via IndexedFlowCollector, to ReloadEntriesAction.
 * collectLatest drops an unfinished action when newer data arrives.
 */
package app.journal

import app.journal2.IndexedFlowCollector
import kotlinx.coroutines.flow.collectLatest

class ReloadEntriesTask(
    private val repository: ListViewModel
) {
    suspend fun run() {
        val flow = IndexedFlowCollector(repository.settingsStore.dataStore.data, 10)
        flow.collectLatest(ReloadEntriesAction(repository))
    }
}
