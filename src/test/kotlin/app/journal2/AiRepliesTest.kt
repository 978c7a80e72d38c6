package app.journal2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.click
import start.launch
import start.screenTexts
import start.settle
import start.type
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

    /**
     * Lets the clock run too, so that delays pass and replies arrive, and draws the screen, which
     * lays out the lazy lists' items.
     */
    private fun frames(activity: MainActivity) = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!
        view.draw(Canvas(Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
    }

    private fun waitFor(activity: MainActivity, text: String): Boolean {
        for (i in 1..60) {
            if (screenTexts(activity).any { it.contains(text) }) return true
            frames(activity)
        }
        println("On screen: " + screenTexts(activity))
        return false
    }

    /**
     * Past onboarding: the app starts on the shadow work guide once the onboarding flag is stored
     * and read before the first frame (a start that read it too late is started again).
     */
    private fun openApp(): MainActivity {
        var controller = launch()
        // The first start puts the catalogue in; the splash stays up until it has.
        for (i in 1..100) if (controller.get().mainViewModel.value.uiState.value.isLoading) settle()
        val onboarding = controller.get().onboardingViewModel.value
        onboarding.completeOnboarding()
        // The flag is stored once the view model reads it back.
        for (i in 1..100) if (onboarding.selectedState.value != true) settle()
        for (i in 1..20) {
            controller.pause().stop().destroy()
            controller = launch()
            if (!screenTexts(controller.get()).contains("Get Started")) break
        }
        frames(controller.get())
        return controller.get()
    }

    /** The main screen, then the writing screen of the "Shadow Work" prompts. */
    private fun openWriting(activity: MainActivity) {
        click(activity, "Journal")
        // The main screen's tag list is filled by no job yet (MainScreenViewModel); the test gives it one.
        val main = activity.mainViewModel.value.uiState
        main.value = main.value.copy(tags = listOf("Shadow Work"))
        assertTrue(waitFor(activity, "Shadow Work"))
        click(activity, "Shadow Work")
        frames(activity)
    }

    @Test
    fun followUpQuestionsOnAWrittenEntry() {
        val activity = openApp()
        openWriting(activity)
        type(activity, "I snapped at my brother today. It passed quickly.")
        click(activity, "Get Follow Up Questions")
        assertTrue(waitFor(activity, "\"I snapped at my brother today\""))
    }

    @Test
    fun reflectionReplyOnAnOpenedEntry() {
        val activity = openApp()
        openWriting(activity)
        type(activity, "The meeting made me feel small. I said nothing.")
        click(activity, "Save")
        click(activity, "Back")
        click(activity, "History")
        assertTrue(waitFor(activity, "The meeting made me feel small"))
        click(activity, "The meeting made me feel small. I said nothing.")
        frames(activity)
        click(activity, "Get Follow Up Questions")
        assertTrue(waitFor(activity, "\"The meeting made me feel small\""))
    }

    @Test
    fun packPageReply() {
        val activity = openApp()
        assertTrue(waitFor(activity, "Freewriting"))
        click(activity, "Freewriting")
        frames(activity)
        type(activity, "Rain on the window all morning. I kept thinking of home.")
        click(activity, "⚡")
        assertTrue(waitFor(activity, "\"Rain on the window all morning\""))
    }

    @Test
    fun chatbotMessage() {
        val activity = openApp()
        click(activity, "Journal")
        click(activity, "Chat")
        type(activity, "Why do I avoid hard talks? Tell me.")
        click(activity, "Send")
        assertTrue(waitFor(activity, "\"Why do I avoid hard talks\""))
    }

    @Test
    fun withTheStandInStoppedTheFollowUpShowsTheCodesErrorMessage() {
        val activity = openApp()
        openWriting(activity)
        ChatStandIn.stop()
        type(activity, "Nothing to answer this.")
        click(activity, "Get Follow Up Questions")
        assertTrue(waitFor(activity, noConnection))
        // The button is offered again, so the user can retry.
        click(activity, "Get Follow Up Questions")
    }
}
