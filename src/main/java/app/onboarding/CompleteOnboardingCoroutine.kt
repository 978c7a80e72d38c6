package app.onboarding

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.journal2.SetBooleanPreferenceAction
import app.prefs.OnboardingPrefs
import app.topics.JournalTopic

/** Set once onboarding is complete; selectedState reads it, so the next launch starts on Main. */
internal val onboardingDoneKey = booleanPreferencesKey("onboarding_done")

/**
 * Completes onboarding: saves the answers under the onboarding keys (see OnboardingPreferenceKeys),
 * each list as its labels joined by commas, sets isShadowWorkStartingPage when shadow work was
 * chosen, and stores that onboarding is done.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun CompleteOnboardingCoroutine(viewModel: OnboardingViewModel) {
    val answers = viewModel.onboardingState
    val dataStore = viewModel.preferences.databaseProvider
    dataStore.edit { prefs ->
        prefs[stringPreferencesKey("hope_to_get")] = answers.bringsYou.joinToString(",") { it.label }
        prefs[stringPreferencesKey("topics_interested")] = answers.explore.joinToString(",") { it.label }
        prefs[stringPreferencesKey("problems_while_journaling")] = answers.journalingProblems.joinToString(",") { it.label }
        prefs[stringPreferencesKey("howOftenJournal")] = answers.feelingQuestion.joinToString(",") { it.label }
    }
    dataStore.edit(
        SetBooleanPreferenceAction(JournalTopic.SHADOW_WORK in answers.explore, null) as suspend (MutablePreferences) -> Unit
    )
    dataStore.edit { it[onboardingDoneKey] = true }
    OnboardingPrefs(viewModel.setupPreferences.context).setOnboardingDone()
}
