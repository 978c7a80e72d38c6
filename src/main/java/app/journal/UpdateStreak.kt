/*
 * Updates the stored daily streak for an entry on currentLocalDate by comparing it with the saved
 * last entry date. It raises the maximum streak when that is beaten and clears the pending
 * streak-update flag.
 */
package app.journal

import java.time.LocalDate
import kotlinx.coroutines.flow.first

internal suspend fun FollowUpViewModel.updateStreak(currentLocalDate: LocalDate) {
    val lastEntryDate = settingsRepository.lastEntryDate.first()
    val lastDate = if (lastEntryDate.isEmpty()) null else LocalDate.parse(lastEntryDate)
    val isContinuous = currentLocalDate.minusDays(1) == lastDate
    val isSameDay = currentLocalDate == lastDate

    // An entry already written today leaves the streak unchanged
    if (!isContinuous && isSameDay) return

    val currentStreak = settingsRepository.currentStreak.first()
    // A last entry yesterday with a streak of 4 gives 5. An empty or older last date restarts the
    // streak at 1.
    val newStreak = if (isContinuous) currentStreak + 1 else 1
    val maxStreak = settingsRepository.maxStreak.first()

    settingsRepository.saveStreak(newStreak)
    if (newStreak > maxStreak) {
        settingsRepository.saveMaxStreak(newStreak)
    }
    settingsRepository.setStreakUpdatePending(false)
}
