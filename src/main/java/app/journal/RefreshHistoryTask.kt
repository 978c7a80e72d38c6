/*
 * Collects the settings DataStore's data through IndexedFlowCollector and runs
 * RefreshHistoryAction on each emission. collectLatest cancels an unfinished run when a newer
 * value arrives.
 */
package app.journal

import app.journal2.IndexedFlowCollector
import kotlinx.coroutines.flow.collectLatest

class RefreshHistoryTask(
    private val owner: MainScreenViewModel
) {
    suspend fun run() {
        val historyFlow = owner.settingsStore.dataStore.data
        val indexedFlow = IndexedFlowCollector(historyFlow, 13)
        val refreshAction = RefreshHistoryAction(owner)
        indexedFlow.collectLatest(refreshAction)
    }
}
