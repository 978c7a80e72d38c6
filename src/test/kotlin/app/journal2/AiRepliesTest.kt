package app.journal2

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.click
import start.launch
import start.screenTexts
import start.shown
import start.type
import start.until
import storeline.ardal.core.MainActivity
import stubs.chat.ChatStandIn

/**
 * The AI replies from MainActivity, each answered by the chat stand-in, whose questions quote the
 * first sentence of the request's last user message.
 */
@RunWith(RobolectricTestRunner::class)
class AiRepliesTest {
    private val noConnection = "No internet connection detected. Please check your network settings and try again."

    @Before
    fun startStandIn() {
        ChatStandIn.start()
    }

    @After
    fun stopStandIn() {
        ChatStandIn.stop()
    }

    private fun shows(activity: MainActivity, text: String) = until(activity) { screenTexts(activity).any { it.contains(text) } }

    /**
     * Past onboarding: the app starts on the shadow work guide once the onboarding flag is stored
     * and read before the first frame (a start that read it too late is started again).
     */
    private fun openApp(): MainActivity {
        var controller = launch()
        // The first start puts the catalogue in; the splash stays up until it has.
        until(controller.get()) { !controller.get().mainViewModel.value.uiState.value.isLoading }
        val onboarding = controller.get().onboardingViewModel.value
        onboarding.completeOnboarding()
        // The flag is stored once the view model reads it back.
        until(controller.get()) { onboarding.selectedState.value == true }
        for (i in 1..20) {
            controller.pause().stop().destroy()
            controller = launch()
            if (!screenTexts(controller.get()).contains("Get Started")) break
        }
        shown(controller.get())
        return controller.get()
    }

    /** The main screen, then the writing screen of the "Shadow Work" prompts. */
    private fun openWriting(activity: MainActivity) {
        click(activity, "Journal")
        // The main screen's tag list is filled by no job yet (MainScreenViewModel); the test gives it one.
        val main = activity.mainViewModel.value.uiState
        main.value = main.value.copy(tags = listOf("Shadow Work"))
        assertTrue(shows(activity, "Shadow Work"))
        click(activity, "Shadow Work")
        shown(activity)
    }

    @Test
    fun followUpQuestionsOnAWrittenEntry() {
        val activity = openApp()
        openWriting(activity)
        type(activity, "I snapped at my brother today. It passed quickly.")
        click(activity, "Get Follow Up Questions")
        assertTrue(shows(activity, "\"I snapped at my brother today\""))
    }

    @Test
    fun aFreeUserGetsThreeFollowUpsADay() {
        val activity = openApp()
        openWriting(activity)
        for (i in 1..3) {
            type(activity, "Entry $i of today. More.")
            click(activity, "Get Follow Up Questions")
            assertTrue(shows(activity, "\"Entry $i of today\""))
            click(activity, "Save")
        }
        type(activity, "A fourth entry. More.")
        click(activity, "Get Follow Up Questions")
        assertTrue(shows(activity, "You have used all your follow-up questions for today."))
    }

    @Test
    fun reflectionReplyOnAnOpenedEntry() {
        val activity = openApp()
        openWriting(activity)
        type(activity, "The meeting made me feel small. I said nothing.")
        click(activity, "Save")
        click(activity, "Back")
        click(activity, "History")
        assertTrue(shows(activity, "The meeting made me feel small"))
        click(activity, "The meeting made me feel small. I said nothing.")
        shown(activity)
        click(activity, "Get Follow Up Questions")
        assertTrue(shows(activity, "\"The meeting made me feel small\""))
    }

    @Test
    fun packPageReply() {
        val activity = openApp()
        assertTrue(shows(activity, "Freewriting"))
        click(activity, "Freewriting")
        shown(activity)
        type(activity, "Rain on the window all morning. I kept thinking of home.")
        click(activity, "⚡")
        assertTrue(shows(activity, "\"Rain on the window all morning\""))
    }

    /** A second reply on the first page replaces the first; the second page, never asked, shows none. */
    @Test
    fun aRepeatedPackReplyStaysOnItsPage() {
        val activity = openApp()
        assertTrue(shows(activity, "Freewriting"))
        click(activity, "Freewriting")
        type(activity, "Rain on the window all morning. I kept thinking of home.")
        click(activity, "⚡")
        assertTrue(shows(activity, "\"Rain on the window all morning\""))
        click(activity, "→")
        click(activity, "←")
        type(activity, "Snow at the door. Nobody came.")
        click(activity, "⚡")
        assertTrue(shows(activity, "\"Snow at the door\""))
        click(activity, "→")
        assertFalse(shown(activity).any { it.contains("\"Rain on the window all morning\"") })
    }

    @Test
    fun chatbotMessage() {
        val activity = openApp()
        click(activity, "Journal")
        click(activity, "Chat")
        type(activity, "Why do I avoid hard talks? Tell me.")
        click(activity, "Send")
        assertTrue(shows(activity, "\"Why do I avoid hard talks\""))
    }

    @Test
    fun withTheStandInStoppedTheFollowUpShowsTheCodesErrorMessage() {
        val activity = openApp()
        openWriting(activity)
        ChatStandIn.stop()
        type(activity, "Nothing to answer this.")
        click(activity, "Get Follow Up Questions")
        assertTrue(shows(activity, noConnection))
        // The button is offered again, so the user can retry.
        click(activity, "Get Follow Up Questions")
    }
}
