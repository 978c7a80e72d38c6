package app.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.journal2.AppPreferenceKeys
import app.model.ScreenState

/** DataStore edits for the settings screen's writes. */

/** Stores the font scale under font_size. */
class ApplyScaleAction(private val scale: Float) : suspend (MutablePreferences) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AppPreferenceKeys.fontSize as Preferences.Key<Float>] = scale
    }
}

/** Stores the font choice by name under font_type_and_ratio. */
class SaveSettingsAction(private val settings: ScreenState) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AppPreferenceKeys.fontTypeAndRatio] = settings.name
    }
}
