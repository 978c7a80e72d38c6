package app.journal

import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.getOrNull
import app.journal2.JournalRepository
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
import start.launch
import start.screenTexts
import start.settle
import start.type
import storeline.ardal.core.MainActivity

/** Journal entries from MainActivity: write on prompts, list, search, open, edit and delete. */
@RunWith(RobolectricTestRunner::class)
class JournalEntryTest {

    @Test
    fun twoEntriesWrittenOnPromptsAreListedAndTheStreakCounted() {
        val a = mainScreen()
        writeTwoEntries(a)
        val rows = runBlocking { repository(a).getAllJournals() }
        assertEquals(listOf("First entry on a prompt", "Second entry on a prompt"), rows.map { it.journalEntry.entry })
        assertTrue(rows.all { it.journalEntry.promptId != null })
        // Two entries on the same day count the day once.
        assertEquals(1, runBlocking { a.mainViewModel.value.settingsRepository.currentStreak.first() })
        click(a, "History")
        val texts = shown(a)
        assertTrue(texts.containsAll(listOf("First entry on a prompt", "Second entry on a prompt")))
        assertTrue(texts.containsAll(rows.map { it.prompt!!.prompt }))
    }

    @Test
    fun searchFindsAnEntryByItsTextAndAnEmptyResultShowsTheEmptyState() {
        val a = mainScreen()
        writeTwoEntries(a)
        click(a, "History")
        type(a, "second")
        var texts = shown(a)
        assertTrue(texts.contains("Second entry on a prompt"))
        assertFalse(texts.contains("First entry on a prompt"))
        type(a, "nothing like this")
        texts = shown(a)
        assertTrue(texts.contains("No entries found for \"nothing like this\""))
        assertFalse(texts.any { it.endsWith("entry on a prompt") })
    }

    @Test
    fun anEntryIsOpenedAndEditedAndTheOtherDeletedAfterConfirming() {
        val a = mainScreen()
        writeTwoEntries(a)
        click(a, "History")
        shown(a)
        click(a, "First entry on a prompt")
        assertTrue(shown(a).contains("Back"))
        type(a, "First entry, edited")
        click(a, "Save")
        click(a, "Back")
        val texts = shown(a)
        assertTrue(texts.contains("First entry, edited"))
        // The second entry's row is the second on screen: its Delete asks first.
        deleteButtons(a)[1].invoke()
        settle()
        assertTrue(dialogTexts().contains("Are you sure you want to delete this journal entry?"))
        clickInDialog("delete journal entry")
        val rows = runBlocking { repository(a).getAllJournals() }
        assertEquals(listOf("First entry, edited"), rows.map { it.journalEntry.entry })
        assertFalse(shown(a).contains("Second entry on a prompt"))
    }

    @Test
    fun deleteGoesBackWithoutDeleting() {
        val a = mainScreen()
        writeTwoEntries(a)
        click(a, "History")
        shown(a)
        deleteButtons(a)[0].invoke()
        settle()
        clickInDialog("go back")
        assertEquals(2, runBlocking { repository(a).getAllJournals() }.size)
    }

    /** Past onboarding (its flag stored before the activity draws), then the main screen. */
    private fun mainScreen(): MainActivity {
        val first = launch()
        for (i in 1..100) if (first.get().mainViewModel.value.uiState.value.isLoading) settle()
        first.get().onboardingViewModel.value.completeOnboarding()
        settle()
        first.pause().stop().destroy()
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        controller.get().onboardingViewModel.value
        settle()
        val a = controller.start().postCreate(null).resume().visible().get()
        for (i in 1..100) if (a.mainViewModel.value.uiState.value.isLoading) settle()
        click(a, "Journal")
        return a
    }

    private fun writeTwoEntries(a: MainActivity) {
        assertTrue(shown(a).contains("Shadow Work"))
        click(a, "Shadow Work")
        type(a, "First entry on a prompt")
        click(a, "Save")
        assertTrue(shown(a).contains("Saved"))
        type(a, "Second entry on a prompt")
        click(a, "Save")
        click(a, "Back")
    }

    private fun repository(a: MainActivity): JournalRepository = a.mainViewModel.value.repository

    private fun root(a: MainActivity): RootForTest {
        val content = a.findViewById<ViewGroup>(android.R.id.content)!!
        return (content.getChildAt(0) as ComposeView).getChildAt(0) as RootForTest
    }

    /**
     * The screen's texts once laid out: Robolectric draws no frames, so lazy lists compose their
     * items only when a layout pass is asked for.
     */
    private fun shown(a: MainActivity): List<String> {
        repeat(3) { root(a).measureAndLayoutForTest(); settle() }
        return screenTexts(a)
    }

    private fun deleteButtons(a: MainActivity): List<() -> Boolean> {
        fun all(n: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> =
            listOf(n) + n.children.flatMap { all(it) }
        return all(root(a).semanticsOwner.unmergedRootSemanticsNode)
            .filter { n -> n.children.any { c -> c.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.any { it.text == "Delete" } == true } }
            .map { it.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!! }
    }

    /** The delete question is an AlertDialog: a window of its own. */
    private fun dialogRoot(): androidx.compose.ui.semantics.SemanticsNode {
        fun find(v: android.view.View): RootForTest? = v as? RootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!
        val root = find(dialog.window!!.decorView)!!
        root.measureAndLayoutForTest()
        return root.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun nodes(n: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> =
        listOf(n) + n.children.flatMap { nodes(it) }

    private fun dialogTexts(): List<String> =
        nodes(dialogRoot()).flatMap { n -> n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    private fun clickInDialog(text: String) {
        var n: androidx.compose.ui.semantics.SemanticsNode? = nodes(dialogRoot()).first { n ->
            n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.any { it.text == text } == true
        }
        while (n != null && n.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        settle()
    }
}
