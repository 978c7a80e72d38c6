/*
 * After boot, schedules the stored reminder time if one parses. It then adds a default 7:30
 * morning reminder unless that time falls in hours 6–11, and a default 19:30 evening reminder
 * unless it falls in hours 18–23.
 */
package app.setup

import android.content.Intent
import androidx.datastore.core.DataStore
import app.journal2.IndexedFlowCollector
import app.model.Reminder
import app.ui3.parseLocalTime
import kotlinx.coroutines.flow.first
import storeline.ardal.ardal.data.BootCompletedReceiver
import java.time.LocalTime

suspend fun bootReminder(intent: Intent?, receiver: BootCompletedReceiver) {
    // A null intent or any other action returns here without scheduling anything.
    if (intent?.action != Intent.ACTION_BOOT_COMPLETED) return

    val holder = receiver.contextHolder ?: return
    val stored = IndexedFlowCollector((holder.databaseProvider as DataStore<*>).data, 12).first() as String?
    val ctx = stored?.let(::parseLocalTime)
    // Example: a stored 21:00 schedules itself plus 7:30, a stored 14:00 schedules all three, and
    // nothing stored gives only 7:30 and 19:30.
    if (ctx != null)
        receiver.alarmScheduler.schedule(Reminder(ctx))
    
    // Default morning reminder if not set in morning hours
    if (ctx == null || ctx.hour !in 6..11) {
        val time = LocalTime.of(7, 30) // 7:30 AM
        receiver.alarmScheduler.schedule(
            Reminder(
                time,
                "Start your day on a positive note by capturing your morning thoughts and intentions."
            )
        )
    }
    
    // Default evening reminder if not set in evening hours
    if (ctx == null || ctx.hour !in 18..23) {
        val time = LocalTime.of(19, 30) // 7:30 PM
        receiver.alarmScheduler.schedule(
            Reminder(
                time,
                "Unwind and reflect on your day by capturing your thoughts and moments."
            )
        )
    }
}
