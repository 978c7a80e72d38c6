/*
 * Runs SyncEntriesAction on each settingsFlow value; a newer value cancels the unfinished previous
 * run.
 */
package app.journal

import kotlinx.coroutines.flow.collectLatest

class SyncEntriesTask(
    private val owner: MainScreenViewModel
) {
    suspend fun run() {
        val flow = owner.settingsStore.settingsFlow()
        flow.collectLatest(SyncEntriesAction(owner))
    }
}
