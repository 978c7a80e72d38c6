/*
 * Checks two things the reminder job relies on, without launching the app: that a default Reminder
 * hashes to the request code the cancel path recomputes from its time alone, and that the packaged
 * manifest declares the receivers, permissions and notification icon.
 */
package app.model

import android.app.Application
import android.content.Intent
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // storeline.ardal.core.Ardal is not in the build yet
class ReminderTest {
    /** AlarmScheduler arms with reminder.hashCode(); AlarmActions cancels with time.hashCode() * 31 - 1124662051. */
    @Test
    fun requestCodeOfADefaultReminderIsTheOneAlarmActionsCancels() {
        val time = LocalTime.of(16, 0)
        // Any change to how Reminder computes its hash breaks this equality, and cancelling would
        // then target a different request code than arming.
        assertEquals(time.hashCode() * 31 - 1124662051, Reminder(time).hashCode())
    }

    /** The receivers, permissions and notification icon the reminder job needs are in the app package. */
    @Test
    fun manifestAndIconAreInPlace() {
        val app = RuntimeEnvironment.getApplication()
        // Pins the raw generated resource id to its entry name, so a shift in generated ids fails
        // here.
        assertEquals("ic_notification", app.resources.getResourceEntryName(2131165459))
        // Resolves boot receivers inside this package only; exactly one, with this class name,
        // must match.
        val boot = app.packageManager.queryBroadcastReceivers(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName), 0)
        assertEquals(listOf("storeline.ardal.ardal.data.BootCompletedReceiver"), boot.map { it.activityInfo.name })
        val info = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_RECEIVERS or android.content.pm.PackageManager.GET_PERMISSIONS)
        assertTrue(info.receivers!!.any { it.name == "storeline.ardal.ardal.data.AlarmReceiver" })
        // The !! fails the test if the package info reports no receivers or no requested
        // permissions.
        assertTrue(info.requestedPermissions!!.toList().containsAll(listOf("android.permission.POST_NOTIFICATIONS", "android.permission.RECEIVE_BOOT_COMPLETED")))
    }
}
