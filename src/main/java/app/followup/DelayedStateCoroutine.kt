/*
 * Waits 4.5 seconds, then clears the view model's message if the passed snapshot had one.
 */
package app.followup

import app.journal.state.ChatbotState
import app.journal.HomeViewModel2
import kotlinx.coroutines.delay

suspend fun delayedState(
    state: ChatbotState,
    viewModel: HomeViewModel2
) {
    delay(4500L)
    if (state.message != null) {
        viewModel.state.value = viewModel.getState().copy(message = null)
    }
}
