/*
 * Subscribes to the view model's event flow and hands every event to an EventCollector built with
 * kind 1 and onComplete.
 */
package app.followup

import app.journal.ReadingViewModel

internal class CollectSignal(
    private val viewModel: ReadingViewModel,
    private val onComplete: () -> Unit
) {
    suspend fun collect() {
        viewModel.events.collect(EventCollector(1, onComplete))
    }
}
