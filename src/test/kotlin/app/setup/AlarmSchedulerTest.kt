/*
 * Schedules one Reminder with AlarmScheduler on a plain Application and inspects the single alarm
 * Robolectric records: its trigger time, the receiver it targets and the extras it carries.
 */
package app.setup

import android.app.Application
import app.model.Reminder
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
import org.robolectric.annotation.Config
import storeline.ardal.ardal.data.AlarmReceiver

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // storeline.ardal.core.Ardal is not in the build yet
class AlarmSchedulerTest {
    @Test
    fun scheduleLeavesAnAlarmForAlarmReceiverAtThatTime() {
        val scheduler = AlarmScheduler(RuntimeEnvironment.getApplication())
        scheduler.schedule(Reminder(LocalTime.of(19, 30)))

        // single() fails unless exactly one alarm is armed.
        val alarm = shadowOf(scheduler.alarmManager).scheduledAlarms.single()
        val firesAt = LocalDateTime.ofInstant(Instant.ofEpochMilli(alarm.triggerAtTime), ZoneId.systemDefault())
        assertEquals(LocalTime.of(19, 30), firesAt.toLocalTime())
        // The trigger is the next 19:30: at 20:00 now it falls tomorrow, at 18:00 it falls today,
        // and either way it is within a day.
        assertTrue(firesAt.isAfter(LocalDateTime.now()) && firesAt.isBefore(LocalDateTime.now().plusDays(1)))
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, intent.component!!.className)
        // The time travels as hour:minute text, next to a fixed message.
        assertEquals("19:30", intent.getStringExtra("TIME"))
        assertEquals("It is time to journal!", intent.getStringExtra("MESSAGE"))
    }
}
