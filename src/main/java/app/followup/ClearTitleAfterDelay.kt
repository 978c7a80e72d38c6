/*
 * Waits 4.5 seconds, then clears the follow-up screen's error message; the null check skips the
 * copy and write when nothing is shown.
 */
package app.followup

import app.journal.FollowUpViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ClearTitleAfterDelay(
    val viewModel: FollowUpViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(4500L)
        if (this.viewModel.screenState.errorMessage != null) {
            this.viewModel.screenState = this.viewModel.screenState.copy(errorMessage = null)
        }
    }
}
