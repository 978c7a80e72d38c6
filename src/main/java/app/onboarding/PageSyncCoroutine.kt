package app.onboarding

import G.J_2
import G.e_2

/**
 * Delegates to J_2.g and suspends until that call returns.
 */
internal suspend fun PageSyncCoroutine(pagerState: e_2, journalViewModel: Int) {
    J_2.g(pagerState, journalViewModel)
}
