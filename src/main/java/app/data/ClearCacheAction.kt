package app.data

import androidx.datastore.preferences.core.MutablePreferences
import app.journal2.AppPreferenceKeys

/**
 * The DataStore edit that ClearCacheTask runs once the reminder's alarm is cancelled: it forgets
 * the stored reminder time. arity is the edit block's arity, which the caller passes (2).
 */
class ClearCacheAction(val arity: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.remove(AppPreferenceKeys.reminderTime)
    }
}
