/*
 * Edits the settings DataStore with a SetStringPreferenceAction for this id and a null value.
 */
package app.journal

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.journal2.SetStringPreferenceAction

class DeleteEntryTask(
    private val viewModel: HomeViewModel3,
    private val id: String
) {
    /**
     * The cast lets edit take the action as its transform.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val provider = viewModel.settingsStore.dataStore
        provider.edit(SetStringPreferenceAction(id, null) as suspend (MutablePreferences) -> Unit)
    }
}
