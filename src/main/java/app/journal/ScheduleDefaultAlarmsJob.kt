/*
 * Schedules a default morning reminder (7:30) and evening reminder (19:30), unless the stored
 * reminder time already falls in that part of the day. It then clears reminderAdded in uiState.
 */
package app.journal

import app.model.Reminder
import kotlinx.coroutines.flow.first
import java.time.LocalTime

suspend fun scheduleDefaultAlarmsJob(viewModel: HistoryViewModel) {
    val hour = viewModel.settingsStore.reminderTimeFlow.first()?.let {
        LocalTime.parse(it).hour
    }
    // A stored "08:15" (hour 8) skips the morning alarm but still schedules the evening one; no
    // stored time schedules both.
    if (hour == null || hour !in 6..11) {
        viewModel.alarmScheduler.schedule(
            Reminder(
                time = LocalTime.of(7, 30),
                message = "Start your day on a positive note by capturing your morning thoughts and intentions."
            )
        )
    }
    if (hour == null || hour !in 18..23) {
        viewModel.alarmScheduler.schedule(
            Reminder(
                time = LocalTime.of(19, 30),
                message = "Unwind and reflect on your day by capturing your evening thoughts and moments."
            )
        )
    }
    viewModel.uiState.value = viewModel.uiState.value.copy(reminderAdded = null)
}
