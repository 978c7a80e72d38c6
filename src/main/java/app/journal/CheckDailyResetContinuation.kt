/*
 * Resets the user's progress to 0 and marks the streak broken when the last follow-up date is
 * neither today nor yesterday, reading only the first value of the stored date.
 */
package app.journal

import app.util.parseLocalDate
import kotlinx.coroutines.flow.first
import java.time.LocalDate

class CheckDailyResetContinuation(private val viewModel: MainScreenViewModel) {
    suspend fun execute() {
        val today = LocalDate.now()
        val storedDateString: String = viewModel.settingsRepository.lastFollowDate.first()
        val storedDate = storedDateString.parseLocalDate()
        // Nothing to reset while the last follow-up was today or yesterday
        if (today.minusDays(1L) == storedDate || today == storedDate) {
            return
        }
        // Example: a stored date two days back, or any date after today, reaches this reset.
        viewModel.settingsRepository.uploadProgress(0)
        viewModel.settingsRepository.setStreakBroken(true)
    }
}
