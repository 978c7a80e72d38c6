/*
 * Drives the CSV export screen. Each test opens Settings, inserts journal rows through the app's
 * repository, enters the export screen and presses its buttons. Results are read from the
 * export_app folder under the app's files directory, from the screen's texts, and from the
 * activity Robolectric records as started next.
 */
package app.export

import android.content.Intent
import android.net.Uri
import app.data.models.JournalEntryEntity
import app.di.AppComponent
import app.journal2.JournalRepository
import java.io.File
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.click
import start.screenTexts
import start.settingsScreen
import start.shown
import storeline.ardal.core.Ardal
import storeline.ardal.core.MainActivity

/** The CSV export (ExportImportKey) from MainActivity, on entries written through the app's repository. */
@RunWith(RobolectricTestRunner::class)
class ExportTest {
    /**
     * A getter, so the folder is resolved against the application of the running test.
     */
    private val exportDir get() = File(RuntimeEnvironment.getApplication().filesDir, "export_app")

    @Test
    fun exportWritesACsvFileHoldingBothEntries() {
        val activity = openExport("I slept well", "A \"quiet\" day, mostly")
        click(activity, "Generate CSV")
        val files = exportDir.listFiles()!!
        assertEquals(1, files.size)
        // The name must be Journal_, a date as four, two and two digits, an underscore, hours and
        // minutes joined by a colon, then .csv; the file name serves as the failure message.
        assertTrue(files[0].name, Regex("""Journal_\d{4}-\d\d-\d\d_\d\d:\d\d\.csv""").matches(files[0].name))
        val csv = files[0].readText()
        assertTrue(csv, csv.contains("\"I slept well\""))
        // Fields are quoted and inner quotes doubled, so the entry with quoted "quiet" and a comma
        // is written as one quoted field with its comma kept inside the quotes.
        assertTrue(csv, csv.contains("\"A \"\"quiet\"\" day, mostly\""))
        // Once the file exists, the screen offers the save button.
        assertTrue(screenTexts(activity).contains("Save Journal Entries"))
        activity.onBackPressedDispatcher.onBackPressed()
        // Back leaves the export screen for Settings, where the row text shows again.
        assertTrue(shown(activity).contains("Journal entries"))
    }

    @Test
    fun shareFiresASendIntentWithTheFilesContentUri() {
        val activity = openExport("first", "second")
        click(activity, "Generate CSV")
        click(activity, "Save Journal Entries")
        // Save starts a chooser around a send intent; Robolectric's shadow records the chooser
        // instead of launching it.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/csv", send.type)
        val file = exportDir.listFiles()!!.single()
        // The stream is a content URI built from the provider authority, the export_app path and
        // the URI-encoded file name.
        assertEquals(Uri.parse("content://storeline.ardal.provider/export_app/" + Uri.encode(file.name)), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun withNoEntriesNothingIsWrittenAndTheScreenReturnsToItsStart() {
        val activity = openExport()
        click(activity, "Generate CSV")
        // listFiles returns null if the folder was never created, so either a missing folder or an
        // empty one passes.
        assertNull(exportDir.listFiles()?.firstOrNull())
        val texts = screenTexts(activity)
        assertTrue(texts.toString(), texts.contains("Generate CSV"))
        // With nothing to export, the screen stays in its first state and offers no save.
        assertFalse(texts.contains("Save Journal Entries"))
    }

    /** Opens Settings as a returning user, writes the entries, then goes to the export screen through its "Journal entries" row. */
    private fun openExport(vararg entries: String): MainActivity {
        val activity = settingsScreen()
        val app = RuntimeEnvironment.getApplication() as Ardal
        val repository = (app.generatedComponent() as AppComponent).journalRepositoryProvider.get() as JournalRepository
        runBlocking {
            // A null id leaves the key to the database; each entry is dated one day after the one
            // before, at the same hour.
            entries.forEachIndexed { i, text -> repository.insertJournal(JournalEntryEntity(null, LocalDateTime.of(2024, 5, i + 1, 9, 0), text), emptyList()) }
        }
        click(activity, "Journal entries")
        return activity
    }
}
