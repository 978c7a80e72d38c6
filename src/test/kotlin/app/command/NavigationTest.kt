/*
 * Walks the app's navigation through the same callback objects that its screens receive, checking
 * the back stack after each move. Uncaught exceptions on the test thread are collected into a list
 * instead of ending the run, and the list is checked after every destination. Each step records
 * the stack, runs its callback, settles, checks the new top and an optional screen text, presses
 * back, and expects the earlier stack again.
 */
package app.command

import app.data.models.JournalEntryEntity
import app.data.models.SequenceInputEntity
import app.di.AppComponent
import app.journal2.JournalRepository
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.launch
import start.navController
import start.screenTexts
import start.settle
import storeline.ardal.core.Ardal
import storeline.ardal.core.MainActivity

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    /**
     * Each destination of NavHostContent, opened through the callback the app hands its screens
     * (ActionRunner, ConditionalAction, ValueHandler on the app's own navigator), composes with no
     * exception, and back returns to the screen before.
     */
    @Test
    fun everyDestinationOpensAndBackReturns() {
        // Exceptions raised while composing can reach the thread's uncaught handler instead of the
        // test; collecting them lets each step assert that the list is still empty.
        val failures = ArrayList<Throwable>()
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> failures.add(e) }
        try {
            val activity = launch().get()
            val nav = navController(activity)
            // A fresh launch holds the onboarding as its only entry.
            assertEquals(listOf<NavigationKey>(OnboardingKey), nav.backstack.entries.map { it.destination })
            // Past the onboarding (its callback 19); the main screen drops the onboarding entry.
            ActionRunner(nav, 19).invoke(); settle()
            assertEquals(listOf<NavigationKey>(MainKey), nav.backstack.entries.map { it.destination })
            // The repository comes from the application's generated component, the same one the
            // screens use, so rows inserted here are the ones they show.
            val repository = (RuntimeEnvironment.getApplication() as Ardal).generatedComponent()
                .let { (it as AppComponent).journalRepositoryProvider.get() as JournalRepository }
            // The item screen needs an existing id; after one insert into an empty store, the
            // first row returned is that entry.
            val entryId = runBlocking {
                repository.insertJournal(JournalEntryEntity(1, LocalDateTime.now(), "My entry"), emptyList())
                repository.getAllJournals().first().journalEntry.id
            }
            // The callback, the destination it opens and a text its screen shows (null: a lazy list only).
            val steps: List<Triple<() -> Any?, (NavigationKey) -> Boolean, String?>> = listOf(
                Triple({ ActionRunner(nav, 1)() }, { it == SettingsKey }, "Settings"),
                Triple({ ActionRunner(nav, 11)() }, { it == SearchKey }, "Search"),
                Triple({ ConditionalAction(nav, 0)() }, { it == PremiumKey }, "Access to 300+ Guided Prompts"),
                Triple({ ActionRunner(nav, 21)() }, { it is ShadowWorkKey }, null),
                Triple({ ValueHandler(nav, 7)(1) }, { it is InputSequenceKey }, "OK"),
                Triple({ ValueHandler(nav, 1)("Shadow Work") }, { it is TagKey }, "Choose another prompt"),
                Triple({ ValueHandler(nav, 2)(entryId) }, { it is ItemIdKey }, "My entry"),
                // IndexKey takes a stored sequence's id: the first, of pack 1 (End of the Week), stored here.
                Triple({ runBlocking { repository.insertSequence(listOf(JournalEntryEntity(1, LocalDateTime.now(), "Sequence entry")),
                    SequenceInputEntity(date = LocalDateTime.now(), sequenceId = 1), emptyList()) }; ValueHandler(nav, 3)(1) }, { it is IndexKey }, "End of the Week"),
                Triple({ ValueHandler(nav, 0)("Shadow Work") }, { it is AddPrompt }, "Add your prompt"),
                Triple({ ActionRunner(nav, 16)() }, { it is CollectionKey }, null),
                Triple({ ConditionalAction(nav, 4)() }, { it == UserTagsKey }, "Journal Tags"),
                Triple({ ActionRunner(nav, 26)() }, { it == FaqKey }, null),
                Triple({ ConditionalAction(nav, 8)() }, { it == ExportImportKey }, "Generate CSV"),
                Triple({ ConditionalAction(nav, 3)() }, { it == Chatbot }, "Send"),
                Triple({ ConditionalAction(nav, 10)() }, { it is FlagKey }, "Set Your New Passcode"),
            )
            // settle after the callback lets navigation and composition finish before the top of
            // the stack is read.
            for ((go, opens, text) in steps) {
                val before = nav.backstack.entries.map { it.destination }
                go(); settle()
                val top = nav.backstack.entries.last().destination
                assertTrue("opened $top", opens(top))
                // A null text skips the screen check for screens whose content lies in a lazy
                // list.
                if (text != null) assertTrue("$top shows '$text'", screenTexts(activity).contains(text))
                // Back goes through the activity's dispatcher, as a system back would, and must
                // give back exactly the list from before the step.
                activity.onBackPressedDispatcher.onBackPressed(); settle()
                assertEquals(before, nav.backstack.entries.map { it.destination })
                // Checked inside the loop so that a crash is tied to the step that caused it.
                assertEquals(listOf<Throwable>(), failures)
            }
            // The onboarding again (the main screen's callback): the back stack starts over on it.
            ConditionalAction(nav, 2)(); settle()
            assertEquals(listOf<NavigationKey>(OnboardingKey), nav.backstack.entries.map { it.destination })
            assertEquals(listOf<Throwable>(), failures)
        } finally {
            // The thread's earlier handler is put back even when an assertion fails.
            thread.uncaughtExceptionHandler = previous
        }
    }
}
