package app.journal

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.journal2.AppPreferenceKeys
import app.journal2.ClearPasscodeAction
import app.journal2.MarkAppReviewedAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.shadowjournal.util.parseDayCount
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * The app's preference store: streak, daily progress, passcode, review and premium values, read
 * as flows from the DataStore and written through it.
 */
class ContextHolder(val databaseProvider: DataStore<Preferences>) {

    private companion object {
        // AppPreferenceKeys has no keys for these values.
        val dailyGoalKey = intPreferencesKey("daily_goal")
        val currentProgressKey = intPreferencesKey("current_progress")
        val streakBrokenKey = booleanPreferencesKey("streak_broken")
        val streakUpdatePendingKey = booleanPreferencesKey("streak_update_pending")
    }

    val currentStreak: Flow<Int> = databaseProvider.data.map { it[AppPreferenceKeys.currentStreak] ?: 0 }
    val maxStreak: Flow<Int> = databaseProvider.data.map { it[AppPreferenceKeys.longestStreak] ?: 0 }

    /** The day the streak was last saved, as yyyy-MM-dd; empty before the first save. */
    val lastEntryDate: Flow<String> = databaseProvider.data.map { it[AppPreferenceKeys.streakDay] ?: "" }
    val lastFollowDate: Flow<String> = lastEntryDate

    val dailyGoal: Flow<Int> = databaseProvider.data.map { it[dailyGoalKey] ?: 0 }
    val currentProgress: Flow<Int> = databaseProvider.data.map { it[currentProgressKey] ?: 0 }

    /** Saves the streak and records today as the day it was saved. */
    suspend fun saveStreak(streak: Int) {
        databaseProvider.edit {
            it[AppPreferenceKeys.currentStreak] = streak
            it[AppPreferenceKeys.streakDay] = LocalDate.now().toString()
        }
    }

    /**
     * Counts one more AI reply today in the "day;count" text that the daily limits read
     * (BaseDao.parseDayCount): a new day of the year starts again at 1.
     */
    suspend fun countPrediction() {
        databaseProvider.edit {
            val count = it[AppPreferenceKeys.predictionTracking]?.let(::parseDayCount)?.second ?: 0
            it[AppPreferenceKeys.predictionTracking] = "${LocalDateTime.now().dayOfYear};${count + 1}"
        }
    }

    suspend fun saveMaxStreak(streak: Int) {
        databaseProvider.edit { it[AppPreferenceKeys.longestStreak] = streak }
    }

    suspend fun uploadProgress(progress: Int) {
        databaseProvider.edit { it[currentProgressKey] = progress }
    }

    suspend fun setStreakBroken(broken: Boolean) {
        databaseProvider.edit { it[streakBrokenKey] = broken }
    }

    suspend fun setStreakUpdatePending(pending: Boolean) {
        databaseProvider.edit { it[streakUpdatePendingKey] = pending }
    }

    /** Null when no passcode is set. */
    fun findPasscodeFlow(): Flow<String?> = databaseProvider.data.map { it[AppPreferenceKeys.passcode] }

    suspend fun performSetPasscodeAction(passcode: String) {
        databaseProvider.edit { it[AppPreferenceKeys.passcode] = passcode }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun performClearPasscodeAction() {
        databaseProvider.edit(ClearPasscodeAction(2, null) as suspend (MutablePreferences) -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun performMarkAppReviewedAction() {
        databaseProvider.edit(MarkAppReviewedAction(2, null) as suspend (MutablePreferences) -> Unit)
    }

    /** Whether the premium flag is stored as true. */
    fun observe(): Flow<Boolean> = databaseProvider.data.map { it[AppPreferenceKeys.premium] ?: false }

    suspend fun setPremium(premium: Boolean) {
        databaseProvider.edit { it[AppPreferenceKeys.premium] = premium }
    }
}
