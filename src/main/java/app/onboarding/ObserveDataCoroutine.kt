package app.onboarding

import P7.Q
import app.journal2.IndexedFlowCollector

/**
 * Passes an index-4 collector over dao.getAll() and a ShowFlagCoroutine to Q.g.
 */
internal suspend fun ObserveDataCoroutine(viewModel: OnboardingViewModel) {
  Q.g(IndexedFlowCollector(viewModel.preferences.dao.getAll(), 4), ShowFlagCoroutine(viewModel))
}
