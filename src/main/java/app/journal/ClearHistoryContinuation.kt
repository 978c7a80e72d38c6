/*
 * Follows the current streak and runs a fresh CurrentStreakCollector for each value, cancelling
 * any unfinished earlier run.
 */
package app.journal

import kotlinx.coroutines.flow.collectLatest

class ClearHistoryContinuation(private val viewModel: MainScreenViewModel) {
    suspend fun execute() {
        viewModel.settingsRepository.currentStreak.collectLatest { value ->
            CurrentStreakCollector(viewModel).execute(value)
        }
    }
}
