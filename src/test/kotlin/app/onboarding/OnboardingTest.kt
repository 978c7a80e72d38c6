/*
 * Walks the first-run onboarding of a freshly launched MainActivity by clicking visible texts, and
 * checks both the stored answers and where later starts land. The two top-level helpers are shared
 * with other test classes: one clicks through to the paywall, the other recognises the main screen
 * by its three tabs and the absence of the start button. Answers are read straight from the app
 * component's DataStore preferences. Relaunches destroy the activity before launching again, so
 * the new start has to read the stored flag.
 */
package app.onboarding

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.di.AppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.click
import start.launch
import start.screenTexts
import start.settle
import start.shown
import start.until
import storeline.ardal.core.Ardal
import storeline.ardal.core.MainActivity

/** Clicks a fresh install's onboarding from the first page to the paywall, picking one answer per question. */
internal fun walkToThePaywall(activity: MainActivity) {
    click(activity, "Get Started")
    click(activity, "Understand myself better"); click(activity, "Continue")
    click(activity, "Good"); click(activity, "Continue")
    click(activity, "Shadow work"); click(activity, "Continue")
    click(activity, "Continue") // the cards; the personalization page then moves on by itself
    // Waits for the paywall's plan text, since no click leads from the personalization page to the
    // paywall.
    until(activity) { "Lifetime Plan" in screenTexts(activity) }
}

/** The main screen's tabs. */
internal fun onMainScreen(activity: MainActivity): Boolean =
    screenTexts(activity).let { it.containsAll(listOf("Journal", "History", "Settings")) && "Get Started" !in it }

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @Test
    fun aFirstRunWalksThePagesSavesTheAnswersAndLaterStartsOnTheMainScreen() {
        val controller = launch()
        val activity = controller.get()
        walkToThePaywall(activity)
        assertTrue(screenTexts(activity).contains("Lifetime Plan"))

        click(activity, "Maybe Later") // the unpaid way out of the paywall
        assertTrue(onMainScreen(activity))
        val app = RuntimeEnvironment.getApplication() as Ardal
        // Blocks on one snapshot of the stored preferences taken after the paywall was dismissed.
        val prefs = runBlocking { (app.generatedComponent() as AppComponent).contextHolder().databaseProvider.data.first() }
        assertEquals("Understand myself better", prefs[stringPreferencesKey("hope_to_get")])
        assertEquals("Good", prefs[stringPreferencesKey("howOftenJournal")])
        assertEquals("Shadow work", prefs[stringPreferencesKey("topics_interested")])
        assertEquals(true, prefs[booleanPreferencesKey("isShadowWorkStartingPage")])
        assertEquals(true, prefs[booleanPreferencesKey("onboarding_done")])
        // A missing premium key counts as unpaid.
        assertFalse(prefs[booleanPreferencesKey("ardal_premium")] ?: false)

        // The first load (the catalogue) keeps running behind the onboarding; let it finish first.
        for (i in 1..100) if (activity.mainViewModel.value.uiState.value.isLoading) settle()
        // Destroying first means the next launch starts from stored state, so landing on the main
        // screen shows the done flag is read at start.
        controller.pause().stop().destroy()
        assertTrue(onMainScreen(launch().get()))
    }

    @Test
    fun theFirstRunShowsTheProgressThenTheGuideWithItsPacksAndBackLeavesTheOnboarding() {
        val activity = launch().get()
        click(activity, "Get Started")
        click(activity, "Understand myself better"); click(activity, "Continue")
        click(activity, "Good"); click(activity, "Continue")
        click(activity, "Shadow work"); click(activity, "Continue")
        click(activity, "Continue") // the cards
        // Checked right after the click, before the progress page advances by itself.
        assertTrue(screenTexts(activity).contains("Personalizing your journal"))
        assertTrue(until(activity) { "Lifetime Plan" in screenTexts(activity) })

        click(activity, "Maybe Later")
        // The guide lists the catalogue's packs once the first load has put them in.
        assertTrue(until(activity) { screenTexts(activity).containsAll(listOf("Freewriting", "Daily Check-In")) })
        // Back from the guide must not return to any onboarding page.
        activity.onBackPressedDispatcher.onBackPressed()
        val texts = shown(activity)
        // None of the onboarding's buttons or plan texts may remain visible after the back press.
        assertFalse(texts.any { it in listOf("Maybe Later", "Lifetime Plan", "Get Started", "Continue") })
        assertTrue(onMainScreen(activity))
    }
}
