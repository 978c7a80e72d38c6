/*
 * Records today's date in a separate coroutine without waiting for it, pauses 3750 ms, then sends
 * ReadingFinished through events.
 */
package app.journal

import androidx.lifecycle.viewModelScope
import app.journal.event.ReadingFinished
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.LocalDate

internal suspend fun ReadingViewModel.delayedRefresh() {
        val now = LocalDate.now()
        viewModelScope.launch { recordReadingDate(now) }
        delay(3750)
        events.send(ReadingFinished)
    }
