/*
 * Runs one of two deferred jobs, chosen by t. Type 0 narrows a SearchViewModel's entries to a
 * picked date range and writes a new state with the formatted range, then calls the callback held
 * in state whether or not a range was applied. Any other type looks up a work spec by its UUID
 * string, moves its entry from processor.g to processor.f under a lock, and then sends
 * SystemForegroundService an ACTION_NOTIFY intent carrying the notification and the work id and
 * generation.
 */
package app.followup

import android.content.Context
import android.content.Intent
import androidx.work.impl.foreground.SystemForegroundService
import relations.EntryWithRelations
import viewmodels.SearchViewModel
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID

class TaskRunnable(val owner: Any?, val callback: Any?, val state: Any?, val holder: Any?, val t: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (t) {
            // holder's value is set to false before the range is checked, so it is false even when
            // no range is applied.
            0 -> {
                (holder as V.Z_2).value = false
                val timestamp = callback as S.w0_2
                val firstTs = timestamp.c()
                val lastTs = timestamp.b()
                val viewModel = owner as SearchViewModel
                // If either end of the range is null, the entries and the range text are left as
                // they were.
                if (firstTs != null && lastTs != null) {
                    val dateFormat = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                    // Both timestamps are epoch milliseconds, read as local date-times in the
                    // device's default time zone.
                    val firstDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(firstTs), ZoneId.systemDefault())
                    val lastDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(lastTs), ZoneId.systemDefault())
                    val current = viewModel.state
                    // Keep entries after the start and before the day following the end
                    val entries = (viewModel.entries.value as List<*>).filter {
                        (it as EntryWithRelations).entry.date.isAfter(firstDate) && it.entry.date.isBefore(lastDate.plusDays(1L))
                    }
                    // With an end at midnight of day N, entries before midnight of day N+1 are
                    // kept; an entry exactly at the start instant is excluded because isAfter is
                    // strict. The range text joins both dates as dd/MM/yyyy with " - " between
                    // them.
                    val newState = current.copy(entries = entries, dateRange = firstDate.format(dateFormat) + " - " + lastDate.format(dateFormat))
                    viewModel.uiState.value = newState
                }
                (this.state as () -> Any?).invoke()
                return Unit
            }
            else -> {
                val updater = owner as a3.n_2
                val id = callback as UUID
                val notification = state as Q2.m_2
                val context = holder as Context
                val workSpecId = id.toString()
                val workSpec = updater.c.j(workSpecId)
                // A missing work spec, or one for which workSpec.b.a() returns true, raises
                // IllegalStateException before any foreground change is made.
                if (workSpec == null || workSpec.b.a()) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val processor = updater.b
                // Removing the entry from processor.g and putting it into processor.f both happen
                // while processor.k is held.
                synchronized(processor.k) {
                    Q2.x_2.d().e(R2.f_2.l, "Moving WorkSpec ($workSpecId) to the foreground")
                    val started = processor.g.remove(workSpecId) as R2.I_2?
                    if (started != null) {
                        // processor.a is created and acquired only when it is null, so later moves
                        // reuse it without acquiring it again.
                        if (processor.a == null) {
                            processor.a = a3.j_2.a(processor.b, "ProcessorForegroundLck")
                            processor.a.acquire()
                        }
                        processor.f.put(workSpecId, started)
                        val serviceIntent = Y2.a_2.a(processor.b, F3.x_2.v(started.a), notification)
                        s1.a_2.startForegroundService(processor.b, serviceIntent)
                    }
                }
                val generationalId = F3.x_2.v(workSpec)
                // This intent is sent whether or not an entry was found and moved above.
                val serviceIntent = Intent(context, SystemForegroundService::class.java)
                serviceIntent.setAction("ACTION_NOTIFY")
                serviceIntent.putExtra("KEY_NOTIFICATION_ID", notification.a)
                serviceIntent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", notification.b)
                serviceIntent.putExtra("KEY_NOTIFICATION", notification.c)
                serviceIntent.putExtra("KEY_WORKSPEC_ID", generationalId.a)
                serviceIntent.putExtra("KEY_GENERATION", generationalId.b)
                context.startService(serviceIntent)
                return null
            }
        }
    }
}
