package app.onboarding

import app.journal2.AppPreferenceKeys
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

/**
 * Passes the stored passcode to a StringValueCoroutine, which writes it into textState (the
 * main screen locks on it).
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun RefreshDataCoroutine(viewModel: OnboardingViewModel) {
  viewModel.preferences.databaseProvider.data.map { it[AppPreferenceKeys.passcode] }
    .collectLatest(StringValueCoroutine(viewModel, null) as suspend (String?) -> Unit)
}
