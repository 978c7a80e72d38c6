package app.onboarding

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.journal2.SetBooleanPreferenceAction
import app.prefs.OnboardingPrefs

/**
 * Stores that onboarding is done: the start flag the next launch reads (isShadowWorkStartingPage,
 * through selectedState) and the onboarding prefs flag.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun CompleteOnboardingCoroutine(viewModel: OnboardingViewModel) {
    viewModel.preferences.databaseProvider.edit(
        SetBooleanPreferenceAction(true, null) as suspend (MutablePreferences) -> Unit
    )
    OnboardingPrefs(viewModel.setupPreferences.context).setOnboardingDone()
}
