/*
 * Calls AlarmReceiver.onReceive directly, with NotificationHelper and AlarmScheduler instances
 * assigned by hand, and inspects the results through Robolectric shadows of the notification and
 * alarm managers. One test fires with a TIME extra and expects a posted notification plus the next
 * alarm for the same time. The other fires without the extra and expects neither.
 */
package storeline.ardal.ardal.data

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import app.di.NotificationHelper
import app.setup.AlarmScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storeline.ardal.core.MainActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // storeline.ardal.core.Ardal is not in the build yet
class AlarmReceiverTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val notifications = NotificationHelper(app)
    private val scheduler = AlarmScheduler(app)
    /**
     * The receiver is given the same helper instances the test holds, so the shadows read below
     * are the managers the receiver wrote to.
     */
    private val receiver = AlarmReceiver().also {
        it.notificationService = notifications
        it.alarmScheduler = scheduler
    }

    @Test
    fun firingPostsTheReminderWhoseTapOpensMainActivityAndArmsTheNextOne() {
        // The channel is created before the broadcast so the posted notification's channel id
        // refers to a registered channel.
        notifications.notificationManager.createNotificationChannel(
            NotificationChannel("reminder_channel", "Reminder", NotificationManager.IMPORTANCE_HIGH)
        )
        receiver.onReceive(app, Intent(app, AlarmReceiver::class.java).putExtra("TIME", "07:30"))

        // The notification is looked up by id 1 and the alarm with single(), so a different id or
        // a second scheduled alarm fails the test.
        val notification = shadowOf(notifications.notificationManager).getNotification(1)
        assertEquals("reminder_channel", notification.channelId)
        assertEquals(2131165459, notification.smallIcon.resId)
        assertEquals("It is time to journal!", shadowOf(notification).contentText)
        val tap = shadowOf(notification.contentIntent)
        assertTrue(tap.isActivityIntent)
        assertEquals(MainActivity::class.java.name, tap.savedIntent.component!!.className)
        val next = shadowOf(scheduler.alarmManager).scheduledAlarms.single()
        assertEquals("07:30", shadowOf(next.operation).savedIntent.getStringExtra("TIME"))
    }

    @Test
    fun aBroadcastWithoutTimePostsNothing() {
        receiver.onReceive(app, Intent(app, AlarmReceiver::class.java))

        assertEquals(0, shadowOf(notifications.notificationManager).size())
        assertTrue(shadowOf(scheduler.alarmManager).scheduledAlarms.isEmpty())
    }
}
