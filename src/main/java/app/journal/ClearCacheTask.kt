package app.journal

import androidx.datastore.preferences.core.edit
import app.data.ClearCacheAction

class ClearCacheTask(
    private val viewModel: HomeViewModel3
) {
    /**
     * Suspends until DataStore has committed the ClearCacheAction edit.
     */
    suspend fun run() {
        val provider = viewModel.settingsStore.dataStore
        provider.edit(ClearCacheAction(2))
    }
}
