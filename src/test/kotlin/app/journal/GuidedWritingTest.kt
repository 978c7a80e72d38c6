package app.journal

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import app.command.InputSequenceKey
import app.command.SearchKey
import app.di.AppComponent
import app.journal2.AppPreferenceKeys
import dev.olshevski.navigation.reimagined.navigate
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import app.journal2.JournalRepository
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.click
import start.launch
import start.navController
import start.screenNodes
import start.screenTexts
import start.settle
import start.type
import start.until
import storeline.ardal.core.Ardal
import storeline.ardal.core.MainActivity

/**
 * Guided writing from MainActivity: the shadow work guide (the start screen once onboarding is
 * done), its packs, writing a pack page by page, and the premium lock on packs.
 */
@RunWith(RobolectricTestRunner::class)
class GuidedWritingTest {
    private val guideHeading = "How to start with shadow work?"

    @After
    fun unpaid() = setPaid(false)

    @Test
    fun theGuideOpensAFreePackOnItsFirstPrompt() {
        val activity = guide()
        val texts = laidOut(activity)
        assertTrue(texts.contains(guideHeading))
        click(activity, "Freewriting")
        val page = laidOut(activity)
        assertTrue(page.contains("Write for at least 5 minutes about anything that comes to your mind."))
        assertTrue(page.contains("→"))
    }

    @Test
    fun writingAPackToItsEndStoresTheSequenceAndItsEntries() {
        val activity = guide()
        val page = writeFreewriting(activity)
        assertTrue(laidOut(activity).contains("Congrats on finishing\nFreewriting!"))
        val repository = component().journalRepositoryProvider.get() as JournalRepository
        runBlocking {
            val entries = repository.getAllJournals().map { it.journalEntry }
            assertEquals((0..page).map { "page $it" }, entries.map { it.entry })
            // One stored sequence, of the pack, holds them all.
            assertEquals(1, entries.map { it.sequenceInputId }.distinct().size)
            assertFalse(repository.isSequenceInputEmpty())
            assertTrue(repository.getAllTemplates().first { it.name == "Freewriting" }.lastDate != null)
        }
    }

    /** After a gap the finished pack starts the streak again; History opens its stored sequence, and Continue writes on in the pack. */
    @Test
    fun aPackFinishedAfterAGapRestartsTheStreakAndOpensFromHistory() {
        val activity = guide()
        val store = component().contextHolder()
        runBlocking { store.databaseProvider.edit { it[AppPreferenceKeys.currentStreak] = 5; it[AppPreferenceKeys.streakDay] = LocalDate.now().minusDays(3).toString() } }
        writeFreewriting(activity)
        // The reading screen leaves once it has finished.
        val nav = navController(activity)
        assertTrue(until(activity) { nav.backstack.entries.last().destination !is InputSequenceKey })
        assertEquals(1, runBlocking { store.currentStreak.first() })
        nav.navigate(SearchKey)
        laidOut(activity)
        click(activity, "Open sequence")
        assertTrue(laidOut(activity).containsAll(listOf("Freewriting", "page 0", "page 1")))
        click(activity, "Continue")
        assertTrue(laidOut(activity).contains("Write for at least 5 minutes about anything that comes to your mind."))
    }

    /** The billing stand-in refuses the purchase and its restore finds nothing: the pack stays locked. */
    @Test
    fun aLockedPackLeadsAnUnpaidUserToThePremiumScreenWhereBuyingAndRestoringLeaveItLocked() {
        val activity = guide()
        scrollTo(activity, "Locked")
        click(activity, "Locked")
        var texts = laidOut(activity)
        assertTrue(texts.contains("Lifetime Plan"))
        assertFalse(texts.contains(guideHeading))
        click(activity, "Annual Plan")
        click(activity, "Try Free For 3 Days")
        val refusal = "The purchase could not be completed: billing is not available."
        assertTrue(laidOut(activity).contains(refusal))
        click(activity, "Restore Purchase")
        texts = laidOut(activity)
        // The sync succeeds with no entitlement: the code thanks the user and stores no premium.
        assertTrue(texts.contains("Thank you!"))
        assertFalse(texts.contains("You are Premium."))
        activity.onBackPressedDispatcher.onBackPressed()
        scrollTo(activity, "Locked")
        // A second visit shows no earlier outcome, and the refusal of its own purchase.
        click(activity, "Locked")
        assertFalse(laidOut(activity).contains(refusal))
        click(activity, "Annual Plan")
        click(activity, "Try Free For 3 Days")
        assertTrue(laidOut(activity).contains(refusal))
    }

    /** Restore on the premium screen, once the store has the purchase, stores premium and lifts the lock. */
    @Test
    fun aRestoreOfAPaidPurchaseOpensALockedPack() {
        val activity = guide()
        scrollTo(activity, "Locked")
        click(activity, "Locked")
        setPaid(true)
        click(activity, "Restore Purchase")
        assertTrue(laidOut(activity).contains("You are Premium."))
        activity.onBackPressedDispatcher.onBackPressed()
        scrollTo(activity, "Core Values")
        assertFalse(laidOut(activity).contains("Locked"))
        click(activity, "Core Values")
        val texts = laidOut(activity)
        assertFalse(texts.contains("Lifetime Plan"))
        assertTrue(texts.contains("→"))
    }

    /**
     * Past onboarding: the next start of the app opens on the shadow work guide. The start screen
     * is chosen at the first composition from the stored onboarding flag, so the next activity is
     * shown only once its view model has read the flag back.
     */
    private fun guide(): MainActivity {
        val controller = launch()
        val first = controller.get()
        for (i in 1..100) if (first.mainViewModel.value.uiState.value.isLoading) settle()
        first.onboardingViewModel.value.completeOnboarding()
        settle()
        controller.pause().stop().destroy()
        val next = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = next.get()
        var waits = 0
        while (activity.onboardingViewModel.value.selectedState.value != true) { check(++waits < 50); settle() }
        next.start().postCreate(null).resume().visible()
        var tries = 0
        while (guideHeading !in laidOut(activity)) {
            check(++tries < 50) { "the guide never showed: " + screenTexts(activity) }
        }
        return activity
    }

    /**
     * Lays the screen out (lazy lists compose their rows then), and returns its texts. State
     * written outside composition is announced first, as Compose's snapshot watcher would.
     */
    private fun laidOut(activity: MainActivity): List<String> {
        Snapshot.sendApplyNotifications()
        settle()
        return screenTexts(activity)
    }

    /** Writes "page n" on each page of Freewriting to its end; the last page's n. */
    private fun writeFreewriting(activity: MainActivity): Int {
        laidOut(activity)
        click(activity, "Freewriting")
        var page = 0
        while (true) {
            type(activity, "page $page")
            if ("→" in laidOut(activity)) { click(activity, "→"); page++ } else { click(activity, "✓"); return page }
            check(page < 20) { "the pack never ends" }
        }
    }

    private fun component() = (RuntimeEnvironment.getApplication() as Ardal).generatedComponent() as AppComponent

    /** Scrolls the guide's list a row at a time until the text is on screen. */
    private fun scrollTo(activity: MainActivity, text: String) {
        var index = 0
        while (text !in laidOut(activity)) {
            check(index < 40) { "'$text' is not in the list" }
            val list = screenNodes(activity).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            list.config[SemanticsActions.ScrollToIndex].action!!.invoke(++index)
        }
    }

    private fun setPaid(paid: Boolean) {
        Purchases::class.java.getDeclaredField("paid").apply { isAccessible = true }.setBoolean(null, paid)
    }
}
