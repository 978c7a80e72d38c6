package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.journal2.AppPreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Gives the view models the app's DataStore and flows over it. The general flows carry the whole
 * stored Preferences, and each collector reads the keys it needs.
 */
class SettingsStore(val dataStore: DataStore<Preferences>) {

    fun settingsFlow(): Flow<Preferences> = dataStore.data

    val preferencesFlow: Flow<Preferences> = dataStore.data

    val remindersFlow: Flow<Preferences> = dataStore.data

    fun updates(): Flow<Preferences> = dataStore.data

    /** The stored reminder time text, such as "08:15"; null when none is stored. */
    val reminderTimeFlow: Flow<String?> = dataStore.data.map { it[AppPreferenceKeys.reminderTime] }

    suspend fun setPremium(premium: Boolean) {
        dataStore.edit { it[AppPreferenceKeys.premium] = premium }
    }
}
