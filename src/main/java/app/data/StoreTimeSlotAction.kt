package app.data

import androidx.datastore.preferences.core.MutablePreferences
import app.journal2.AppPreferenceKeys

/** The DataStore edit that StoreTimeSlotTask runs: it stores the reminder time it was given. */
class StoreTimeSlotAction(private val time: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AppPreferenceKeys.reminderTime] = time
    }
}
