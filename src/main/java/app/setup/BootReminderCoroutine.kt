package app.setup

import P7.Q
import android.content.Intent
import app.journal2.IndexedFlowCollector
import app.ui3.ComposeHelpers
import reminder.Reminder
import storeline.ardal.ardal.data.BootCompletedReceiver
import java.time.LocalTime

suspend fun bootReminder(intent: Intent?, receiver: BootCompletedReceiver) {
    // A null intent also returns here, because its action evaluates to null.
    if (intent?.action != Intent.ACTION_BOOT_COMPLETED) return

    val holder = receiver.contextHolder ?: return
    val stored: String? = Q.k(IndexedFlowCollector((holder.databaseProvider as M1.i).a(), 12))
    val ctx = stored?.let(ComposeHelpers::parseLocalTime)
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
