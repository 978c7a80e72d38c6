package app.setup

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.model.Reminder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import storeline.ardal.ardal.data.AlarmReceiver

/**
 * Arms a one-shot alarm for a reminder at its next occurrence; AlarmReceiver re-arms it after it
 * fires.
 */
class AlarmScheduler(@JvmField val context: Context) {
    @JvmField
    val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun schedule(reminder: Reminder) {
        val intent = Intent(context, AlarmReceiver::class.java)
            .putExtra("TIME", reminder.time.toString())
            .putExtra("MESSAGE", reminder.message)
        // Today at that time, or tomorrow once it has passed.
        var at = LocalDateTime.of(LocalDate.now(), reminder.time)
        if (!at.isAfter(LocalDateTime.now())) at = at.plusDays(1)
        alarmManager.set(
            AlarmManager.RTC_WAKEUP,
            at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
            // Same request code and flags as the cancel in AlarmActions.
            PendingIntent.getBroadcast(
                context,
                reminder.hashCode(),
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    /** Disarms the reminder's alarm: the same request code and receiver as schedule (extras do not count). */
    fun cancel(reminder: Reminder) = alarmManager.cancel(
        PendingIntent.getBroadcast(
            context,
            reminder.hashCode(),
            Intent(context, AlarmReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    )
}
