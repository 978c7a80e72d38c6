/*
 * Seeds a file-backed preference DataStore with reminder_time 21:15, hands it to
 * BootCompletedReceiver through ContextHolder, and sends ACTION_BOOT_COMPLETED. The alarms appear
 * asynchronously, so the test polls the shadow alarm manager before reading back the TIME extra of
 * each scheduled alarm.
 */
package storeline.ardal.ardal.data

import android.app.Application
import android.content.Intent
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.journal.ContextHolder
import app.setup.AlarmScheduler
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // storeline.ardal.core.Ardal is not in the build yet
class BootCompletedReceiverTest {
    @Test
    fun bootCompletedRestoresTheStoredTimeAndTheMorningDefault() {
        val app = RuntimeEnvironment.getApplication()
        val store = PreferenceDataStoreFactory.create { File(app.filesDir, "boot_test.preferences_pb") }
        // runBlocking makes the write complete before the receiver can read the store.
        runBlocking { store.edit { it[stringPreferencesKey("reminder_time")] = "21:15" } }
        val scheduler = AlarmScheduler(app)
        val receiver = BootCompletedReceiver().also {
            it.contextHolder = ContextHolder(store)
            it.alarmScheduler = scheduler
        }

        receiver.onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))

        // The evening default is skipped: 21 falls in its window (18..23).
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms until two alarms exist or five seconds pass. On timeout the assertion
        // below reports whatever was scheduled.
        while (shadowOf(scheduler.alarmManager).scheduledAlarms.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Sorting keeps the comparison independent of the order in which the alarms were
        // scheduled.
        val times = shadowOf(scheduler.alarmManager).scheduledAlarms
            .map { shadowOf(it.operation).savedIntent.getStringExtra("TIME")!! }.sorted()
        assertEquals(listOf("07:30", "21:15"), times)
    }
}
