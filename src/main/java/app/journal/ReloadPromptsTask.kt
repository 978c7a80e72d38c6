/*
 * Runs ReloadPromptsAction on each settings emission passed through IndexedFlowCollector. A newer
 * emission cancels the unfinished previous action.
 */
package app.journal

import app.journal2.IndexedFlowCollector
import kotlinx.coroutines.flow.collectLatest

class ReloadPromptsTask(
    private val owner: MainScreenViewModel
) {
    suspend fun run() {
        val flow = IndexedFlowCollector(owner.settingsStore.dataStore.data, 5)
        flow.collectLatest(ReloadPromptsAction(owner))
    }
}
