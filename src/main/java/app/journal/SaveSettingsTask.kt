/*
 * Writes the given ScreenState into the settings DataStore in one edit, using SaveSettingsAction
 * as the transform.
 */
package app.journal

import androidx.datastore.preferences.core.edit
import app.data.SaveSettingsAction
import app.model.ScreenState

class SaveSettingsTask(
    private val viewModel: HomeViewModel3,
    private val settings: ScreenState
) {
    suspend fun run() {
        val settingsProvider = viewModel.settingsStore.dataStore
        settingsProvider.edit(SaveSettingsAction(settings))
    }
}
