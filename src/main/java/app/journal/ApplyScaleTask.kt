/*
 * Applies the given scale to the settings DataStore in one atomic edit built from
 * ApplyScaleAction.
 */
package app.journal

import androidx.datastore.preferences.core.edit
import app.data.ApplyScaleAction

class ApplyScaleTask(
    private val viewModel: HomeViewModel3,
    private val scale: Float
) {
    suspend fun run() {
        val provider = viewModel.settingsStore.dataStore
        provider.edit(ApplyScaleAction(scale))
    }
}
