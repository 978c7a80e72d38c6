/*
 * Follows the daily goal, running a fresh DailyGoalCollector per value and cancelling unfinished
 * earlier runs.
 */
package app.journal

import kotlinx.coroutines.flow.collectLatest

class SyncFollowUpContinuation(private val viewModel: HomeViewModel3) {
    suspend fun execute() {
        viewModel.settingsRepository.dailyGoal.collectLatest { value ->
            DailyGoalCollector(viewModel).execute(value)
        }
    }
}
