package app.onboarding

import app.journal2.AppPreferenceKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The first stored premium flag is handed to the error state the paywall page observes.
 */
internal suspend fun CollectAnswersCoroutine(viewModel: OnboardingViewModel) {
  viewModel._errorState.value =
    viewModel.preferences.databaseProvider.data.map { it[AppPreferenceKeys.premium] ?: false }.first()
}
