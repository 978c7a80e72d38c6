/*
 * Waits 3.5 seconds in the calling coroutine, then hides the shared visibility flag; if the
 * coroutine is cancelled first, the flag stays shown.
 */
package app.followup

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ResetAfterDelay(
    private val visibility: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(3500L)
        visibility.value = false
    }
}
