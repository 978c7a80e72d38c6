package app.followup

import app.journal.ReadingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits 4.5 seconds, then clears the error message of [store]'s state if one is set.
 */
public final class ClearAfterDelay(
    val store: ReadingViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        delay(4500L)

        val store = this.store

        // State is re-read after the wait, so a message set during the delay is cleared too;
        // nothing is written when none is set.
        if (store.getPageState().errorMessage != null) {
            store.setPageState(store.getPageState().copy(errorMessage = null))
        }
    }
}
