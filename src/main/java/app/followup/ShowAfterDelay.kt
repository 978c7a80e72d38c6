/*
 * Suspends for 500 milliseconds, then sets the visible flag. If the coroutine is cancelled during
 * the delay, the flag stays unchanged.
 */
package app.followup

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class ShowAfterDelay(private val visible: MutableState<Boolean>) {
    suspend fun show() {
        delay(500L)
        visible.value = true
    }
}
