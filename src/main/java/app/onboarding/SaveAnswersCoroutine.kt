package app.onboarding

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.journal.ContextHolder
import state.OnboardingAnswersState

/**
 * Saves the onboarding answers in the preferences, each list as its labels joined by commas,
 * under the onboarding keys (see OnboardingPreferenceKeys).
 */
internal suspend fun SaveAnswersCoroutine(answers: OnboardingAnswersState, preferences: ContextHolder) {
    preferences.databaseProvider.edit { prefs ->
        prefs[stringPreferencesKey("hope_to_get")] = answers.bringsYou.joinToString(",") { it.label }
        prefs[stringPreferencesKey("topics_interested")] = answers.explore.joinToString(",") { it.label }
        prefs[stringPreferencesKey("problems_while_journaling")] = answers.journalingProblems.joinToString(",") { it.label }
        prefs[stringPreferencesKey("howOftenJournal")] = answers.feelingQuestion.joinToString(",") { it.label }
    }
}
