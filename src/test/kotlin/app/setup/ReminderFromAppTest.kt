package app.setup

import android.content.Intent
import app.di.AppComponent
import app.di.NotificationHelper
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.launch
import start.settle
import storeline.ardal.ardal.data.AlarmReceiver
import storeline.ardal.core.Ardal
import storeline.ardal.core.MainActivity

/** Reminders as the running app (Ardal, MainActivity, the app's component) sets, fires, restores and cancels them. */
@RunWith(RobolectricTestRunner::class)
class ReminderFromAppTest {
    private val app = RuntimeEnvironment.getApplication() as Ardal
    private val component = app.generatedComponent() as AppComponent
    private val scheduler get() = component.alarmSchedulerProvider.get() as AlarmScheduler
    private val alarms get() = shadowOf(scheduler.alarmManager)
    private fun times() = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.getStringExtra("TIME")!! }.sorted()

    /** Settles until the condition holds (the app's DataStore and receivers work off the main thread). */
    private fun until(condition: () -> Boolean) {
        for (i in 1..100) { if (condition()) return; settle() }
    }

    @Test
    fun settingAReminderInTheAppArmsTheAlarmAndStoresTheTimeHourFirst() {
        val activity = launch().get()
        activity.journalViewModel.setReminder(21, 15)
        until { activity.journalViewModel.pendingItem.value != null }

        val alarm = alarms.scheduledAlarms.single()
        val firesAt = LocalDateTime.ofInstant(Instant.ofEpochMilli(alarm.triggerAtTime), ZoneId.systemDefault())
        assertEquals(LocalTime.of(21, 15), firesAt.toLocalTime())
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        // The stored time is read back hour first, as the settings row and the picker read it.
        assertEquals("21:15", activity.journalViewModel.pendingItem.value)
    }

    @Test
    fun aNewTimeReplacesTheOldOnesAlarmAndItsFiringPostsTheNotificationAndArmsTheNextOne() {
        val viewModel = launch().get().journalViewModel
        viewModel.setReminder(21, 45)
        until { viewModel.pendingItem.value == "21:45" }
        viewModel.setReminder(7, 15)
        until { viewModel.pendingItem.value == "07:15" }

        // Only the new time stays armed.
        assertEquals(listOf("07:15"), times())
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)

        // Fired as AlarmManager fires it; the receiver takes its fields from the app's component, as Hilt would.
        scheduler.alarmManager.cancel(alarm.operation!!)
        alarm.operation!!.send()
        until { times().isNotEmpty() }

        val manager = (component.notificationHelperProvider.get() as NotificationHelper).notificationManager
        val notification = shadowOf(manager).getNotification(1)
        assertEquals("reminder_channel", notification.channelId)
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        assertEquals(listOf("07:15"), times())
    }

    @Test
    fun bootCompletedRestoresTheTimeTheAppStored() {
        val activity = launch().get()
        activity.journalViewModel.setReminder(21, 15)
        until { activity.journalViewModel.pendingItem.value != null }
        alarms.scheduledAlarms.toList().forEach { scheduler.alarmManager.cancel(it.operation!!) }

        // Delivered as Android delivers it: to the receivers the manifest declares.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        until { times().size >= 2 }

        // The evening default is skipped: 21 falls in its window.
        assertEquals(listOf("07:30", "21:15"), times())
    }

    @Test
    fun removingTheReminderCancelsTheAlarmAndClearsTheStoredTime() {
        val activity = launch().get()
        val viewModel = activity.journalViewModel
        viewModel.setReminder(21, 15)
        until { viewModel.pendingItem.value != null }

        viewModel.removeReminder()
        until { viewModel.pendingItem.value == null }

        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertEquals(null, viewModel.pendingItem.value)
    }
}
