package app.journal

import kotlinx.coroutines.flow.collectLatest

class GetProgressContinuation(private val viewModel: FollowUpViewModel) {
    suspend fun execute() {
        // collectLatest keeps usageCount on the stored progress while the view model lives.
        viewModel.settingsRepository.currentProgress.collectLatest { value ->
            viewModel.usageCount = value
        }
    }
}
