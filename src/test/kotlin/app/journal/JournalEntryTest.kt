/*
 * Drives the journal through the UI helpers in start and then checks the stored rows through the
 * main view model's repository. Each test passes onboarding in one activity, opens the main screen
 * in a new one, and writes two entries on the Shadow Work prompt. It then lists, searches, edits
 * or deletes them. Delete buttons are found through the semantics tree, because each row's Delete
 * is a child text of that row's clickable node.
 */
package app.journal

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import app.journal2.AppPreferenceKeys
import app.journal2.JournalRepository
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.click
import start.clickInDialog
import start.dialogTexts
import start.launch
import start.screenNodes
import start.settle
import start.shown
import start.type
import start.until
import storeline.ardal.core.MainActivity

/** Journal entries from MainActivity: write on prompts, list, search, open, edit and delete. */
@RunWith(RobolectricTestRunner::class)
class JournalEntryTest {

    @Test
    fun twoEntriesWrittenOnPromptsAreListedAndTheStreakCounted() {
        val a = mainScreen()
        // A streak of 5 last counted three days ago.
        runBlocking { a.mainViewModel.value.settingsRepository.databaseProvider.edit { it[AppPreferenceKeys.currentStreak] = 5; it[AppPreferenceKeys.streakDay] = LocalDate.now().minusDays(3).toString() } }
        writeTwoEntries(a)
        val rows = runBlocking { repository(a).getAllJournals() }
        assertEquals(listOf("First entry on a prompt", "Second entry on a prompt"), rows.map { it.journalEntry.entry })
        // Both rows carry a prompt id because they were written from a prompt screen.
        assertTrue(rows.all { it.journalEntry.promptId != null })
        // After the gap the streak starts again at 1, and two entries on the same day count the day once.
        assertEquals(1, runBlocking { a.mainViewModel.value.settingsRepository.currentStreak.first() })
        click(a, "History")
        val texts = shown(a)
        assertTrue(texts.containsAll(listOf("First entry on a prompt", "Second entry on a prompt")))
        // History also shows each entry's prompt text; prompt is non-null here because every
        // promptId was just checked to be set.
        assertTrue(texts.containsAll(rows.map { it.prompt!!.prompt }))
    }

    @Test
    fun searchFindsAnEntryByItsTextAndAnEmptyResultShowsTheEmptyState() {
        val a = mainScreen()
        writeTwoEntries(a)
        click(a, "History")
        // Typing on History goes into its search; the lower-case "second" finds "Second entry on a
        // prompt", so the match ignores case here.
        type(a, "second")
        var texts = shown(a)
        assertTrue(texts.contains("Second entry on a prompt"))
        assertFalse(texts.contains("First entry on a prompt"))
        type(a, "nothing like this")
        texts = shown(a)
        assertTrue(texts.contains("No entries found for \"nothing like this\""))
        // No text ending in "entry on a prompt" is left, so neither entry shows next to the empty
        // state.
        assertFalse(texts.any { it.endsWith("entry on a prompt") })
    }

    @Test
    fun anEntryIsOpenedAndEditedAndTheOtherDeletedAfterConfirming() {
        val a = mainScreen()
        writeTwoEntries(a)
        click(a, "History")
        shown(a)
        // Tapping a row opens the entry screen, which has a Back button.
        click(a, "First entry on a prompt")
        assertTrue(shown(a).contains("Back"))
        type(a, "First entry, edited")
        click(a, "Save")
        click(a, "Back")
        val texts = shown(a)
        // After Save and Back, the list shows the edited text.
        assertTrue(texts.contains("First entry, edited"))
        // The second entry's row is the second on screen: its Delete asks first.
        deleteButtons(a)[1].invoke()
        // settle lets the confirmation dialog compose before its texts are read.
        settle()
        assertTrue(dialogTexts().contains("Are you sure you want to delete this journal entry?"))
        clickInDialog("delete journal entry")
        val rows = runBlocking { repository(a).getAllJournals() }
        // Only the edited first row is left in the database.
        assertEquals(listOf("First entry, edited"), rows.map { it.journalEntry.entry })
        assertFalse(shown(a).contains("Second entry on a prompt"))
    }

    @Test
    fun deleteGoesBackWithoutDeleting() {
        val a = mainScreen()
        writeTwoEntries(a)
        click(a, "History")
        shown(a)
        // The first row's Delete, answered with go back in the dialog: both rows must remain.
        deleteButtons(a)[0].invoke()
        settle()
        clickInDialog("go back")
        assertEquals(2, runBlocking { repository(a).getAllJournals() }.size)
    }

    /** Past onboarding (its flag stored before the activity draws), then the main screen. */
    private fun mainScreen(): MainActivity {
        val first = launch()
        // Waits for the main view model to finish loading before the onboarding flag is stored.
        until(first.get()) { !first.get().mainViewModel.value.uiState.value.isLoading }
        first.get().onboardingViewModel.value.completeOnboarding()
        settle()
        // The first activity is torn down; the next one reads the stored flag when it is created.
        first.pause().stop().destroy()
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        // Touching the lazy view model right after create makes it exist, and settle lets it read
        // the flag back before start and resume draw the first screen.
        controller.get().onboardingViewModel.value
        settle()
        val a = controller.start().postCreate(null).resume().visible().get()
        until(a) { !a.mainViewModel.value.uiState.value.isLoading }
        // Journal leads to the prompts, where writeTwoEntries expects "Shadow Work".
        click(a, "Journal")
        return a
    }

    private fun writeTwoEntries(a: MainActivity) {
        assertTrue(shown(a).contains("Shadow Work"))
        click(a, "Shadow Work")
        type(a, "First entry on a prompt")
        click(a, "Save")
        // "Saved" on screen confirms that the first save went through before the second text is
        // typed.
        assertTrue(shown(a).contains("Saved"))
        // The second text is typed on the same screen after a save and becomes a second row, as
        // the first test's two stored entries show.
        type(a, "Second entry on a prompt")
        click(a, "Save")
        click(a, "Back")
    }

    /**
     * The view model's repository, the one the screens write through.
     */
    private fun repository(a: MainActivity): JournalRepository = a.mainViewModel.value.repository

    /**
     * Keeps, in screen order, the nodes whose direct children include a "Delete" text, so index 0
     * is the first row and index 1 the second, and returns their click actions.
     */
    private fun deleteButtons(a: MainActivity): List<() -> Boolean> =
        screenNodes(a).filter { n -> n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Delete" } == true } }
            .map { it.config[SemanticsActions.OnClick].action!! }
}
