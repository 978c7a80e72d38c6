/*
 * Follows current progress and runs a fresh CurrentProgressCollector for each value, cancelling
 * any unfinished earlier run.
 */
package app.journal

import kotlinx.coroutines.flow.collectLatest

class ClearFollowUpContinuation(private val viewModel: HomeViewModel3) {
    suspend fun execute() {
        viewModel.settingsRepository.currentProgress.collectLatest { value ->
            CurrentProgressCollector(viewModel).execute(value)
        }
    }
}
