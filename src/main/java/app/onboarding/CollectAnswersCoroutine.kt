package app.onboarding

import P7.Q
import app.journal2.IndexedFlowCollector

/**
 * The result of Q.k over the index-0 collector is handed to mutableErrorState.j.
 */
internal suspend fun CollectAnswersCoroutine(viewModel: OnboardingViewModel) {
  viewModel.mutableErrorState.j(
    Q.k(IndexedFlowCollector(viewModel.preferences.dao.getAll(), 0))
  )
}
