/*
 * Handles an alarm broadcast by posting a reminder notification and then scheduling the same
 * reminder again, so each firing sets up the next. Both dependencies are pulled from the
 * application component at the start of onReceive, before either step uses them. The TIME extra
 * drives rescheduling, and the MESSAGE extra supplies the notification text.
 */
package storeline.ardal.ardal.data

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.R
import app.di.AppComponent
import app.di.NotificationHelper
import app.model.Reminder
import app.setup.AlarmScheduler
import app.ui3.parseLocalTime
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import storeline.ardal.core.MainActivity

@AndroidEntryPoint
class AlarmReceiver : BroadcastReceiver() {
    @Inject
    lateinit var notificationService: NotificationHelper

    @Inject
    lateinit var alarmScheduler: AlarmScheduler
    override fun onReceive(
        context: Context,
        intent: Intent?,
    ) {
        // What Hilt's generated receiver base does: inject the fields from the application component.
        (context.applicationContext as? GeneratedComponentManager<*>)?.let {
            val component = it.generatedComponent() as AppComponent
            notificationService = component.notificationHelperProvider.get() as NotificationHelper
            alarmScheduler = component.alarmSchedulerProvider.get() as AlarmScheduler
        }

        // Without a TIME extra the receiver returns early, so neither a notification is posted nor
        // the next alarm scheduled.
        val localTime =
            intent?.getStringExtra("TIME") ?: return // Time is essential

        val message = intent.getStringExtra("MESSAGE")
            ?: "It is time to journal!" // Message has default
        // The parsed time is used only to reschedule; the notification text never shows it.
        val time = parseLocalTime(localTime)

        // Build the reminder notification with the helper's own context
        val appContext = notificationService.context
        val activity = PendingIntent.getActivity(
            appContext,
            1,
            Intent(appContext, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(appContext, "reminder_channel")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("Reminder")
            .setContentText(message)
            .setContentIntent(activity)
            .build()
        // The notification id is fixed at 1, so a new reminder replaces any earlier one still on
        // screen.
        notificationService.notificationManager.notify(1, notification)

        // now schedule the alarm again
        alarmScheduler.schedule(
            Reminder(
                time = time,
                message = message
            )
        )
    }
}
