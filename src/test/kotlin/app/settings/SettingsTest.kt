/*
 * Exercises the settings jobs of a launched MainActivity through its journal view model, and
 * checks their effects on the window, across a relaunch, in the feedback store and in started
 * intents. Updates go through the app's DataStore off the main thread, so each check first settles
 * until the expected value appears. Theme and font size are set, then the activity is destroyed
 * and launched again to show the value was stored and read back. The last two tests click settings
 * rows and read the activities Robolectric recorded as started.
 */
package app.settings

import android.content.Intent
import androidx.core.view.WindowCompat
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.click
import start.launch
import start.screenTexts
import start.settingsScreen
import start.settle
import storeline.ardal.core.MainActivity

/**
 * The settings jobs through the settings view model (HomeViewModel3) of the running MainActivity,
 * the one MainScreenContent applies the theme and font scale from.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /** Settles until the condition holds (the app's DataStore works off the main thread). */
    private fun until(condition: () -> Boolean) {
        // Returns as soon as the condition holds; after 100 settles it returns silently, leaving
        // the next assertion to fail.
        for (i in 1..100) { if (condition()) return; settle() }
    }

    private fun relaunch(controller: org.robolectric.android.controller.ActivityController<MainActivity>): MainActivity {
        // The old activity is destroyed before the new launch, so the new one has to read the
        // value from storage.
        controller.pause().stop().destroy()
        return launch().get()
    }

    @Test
    fun theChosenThemeIsAppliedAndHoldsAfterARelaunch() {
        val controller = launch()
        val activity = controller.get()
        activity.journalViewModel.updateTheme("Dark")
        until { activity.journalViewModel.themeSetting.value == "Dark" }
        // Dark: the system bars get light icons.
        val bars = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        // isAppearanceLightStatusBars is false when the bars use light icons.
        assertFalse(bars.isAppearanceLightStatusBars)

        val next = relaunch(controller)
        until { next.journalViewModel.themeSetting.value == "Dark" }
        assertEquals("Dark", next.journalViewModel.themeSetting.value)
    }

    @Test
    fun theChosenFontSizeIsAppliedAndHoldsAfterARelaunch() {
        val controller = launch()
        val activity = controller.get()
        activity.journalViewModel.updateFontSize(1.15f)
        until { activity.journalViewModel.fontScale.value == 1.15f }
        // Exact float comparison: the value must come back as the same 1.15f that was written.
        assertEquals(1.15f, activity.journalViewModel.fontScale.value)

        val next = relaunch(controller)
        until { next.journalViewModel.fontScale.value == 1.15f }
        assertEquals(1.15f, next.journalViewModel.fontScale.value)
    }

    @Test
    fun sentFeedbackReachesTheFeedbackStoreAndTheTextIsCleared() {
        val viewModel = launch().get().journalViewModel
        // Opens the feedback form with empty text, then types and sends.
        viewModel.openFeedback("")
        viewModel.onFeedbackInput("Love the prompts")
        viewModel.sendFeedback()
        // The cleared text marks that sending has finished.
        until { viewModel.getState().feedback.isEmpty() }

        // Keeps only the written values whose path starts with the feedback prefix; exactly one,
        // the sent text, must be there.
        val stored = FirebaseDatabase.getInstance().values.filterKeys { it.startsWith("feedback/default/ltp") }
        assertEquals(listOf("Love the prompts"), stored.values.toList())
        assertFalse(viewModel.getState().isSendingFeedback)
    }

    @Test
    fun theFaqOpens() {
        val activity = settingsScreen()
        click(activity, "Frequently Asked Question")
        assertTrue(screenTexts(activity).contains("Where are my journal entries stored?"))
    }

    @Test
    fun rateInviteAndPrivacyFireTheirIntents() {
        val activity = settingsScreen()
        // Records started activities; each nextStartedActivity call takes the next one in order,
        // so every click is followed by its own read.
        val started = shadowOf(activity)
        click(activity, "Rate the app")
        assertEquals(Intent.ACTION_VIEW, started.nextStartedActivity.action)
        click(activity, "Invite a friend")
        val chooser = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Invite wraps an ACTION_SEND intent in a chooser, carried in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, (chooser.getParcelableExtra(Intent.EXTRA_INTENT) as Intent?)?.action)
        click(activity, "Privacy policy")
        val privacy = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        // Checks only that the policy opens a web address; the !! fails if the intent has no data.
        assertTrue(privacy.dataString!!.startsWith("http"))
    }
}
