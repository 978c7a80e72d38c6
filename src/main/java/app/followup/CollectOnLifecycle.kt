/*
 * Collects view model events only while the lifecycle is at least STARTED, running a new
 * CollectSignal each time it starts again.
 */
package app.followup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.journal.ReadingViewModel

internal class CollectOnLifecycle(
    private val lifecycle: Lifecycle,
    private val viewModel: ReadingViewModel,
    private val onComplete: () -> Unit
) {
    suspend fun collect() {
        // repeatOnLifecycle cancels the block when the lifecycle drops below STARTED and suspends
        // until the lifecycle is destroyed.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectSignal(viewModel, onComplete).collect()
        }
    }
}
