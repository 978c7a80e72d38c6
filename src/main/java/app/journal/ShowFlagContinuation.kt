package app.journal

import kotlinx.coroutines.delay
import ui.StatusStyle

class ShowFlagContinuation(
    private val shouldFlagBeShown: Boolean,
    private val viewModel: FollowUpViewModel
) {
    suspend fun execute() {
        if (!shouldFlagBeShown) return
        // The flag stays for a few seconds, unless the user has started typing again.
        delay(3000)
        if (viewModel.uiState.savedEntry == StatusStyle.Flagged) {
            viewModel.uiState = viewModel.uiState.copy(savedEntry = StatusStyle.Saved)
        }
    }
}
