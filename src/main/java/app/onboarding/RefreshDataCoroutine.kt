package app.onboarding

import P7.Q
import app.journal2.IndexedFlowCollector

/**
 * Passes an index-9 collector over dao.getAll() and a WorkManagerImplHolder to Q.g.
 */
internal suspend fun RefreshDataCoroutine(viewModel: OnboardingViewModel) {
  Q.g(IndexedFlowCollector(viewModel.preferences.dao.getAll(), 9), WorkManagerImplHolder(viewModel))
}
