package app.journal

import kotlinx.coroutines.flow.collectLatest

class GetGoalContinuation(private val viewModel: FollowUpViewModel) {
    suspend fun execute() {
        // Mirrors the stored premium flag, which the follow-up limits read; runs while the view
        // model lives.
        viewModel.settingsRepository.observe().collectLatest { value ->
            viewModel.isPremium = value
        }
    }
}
