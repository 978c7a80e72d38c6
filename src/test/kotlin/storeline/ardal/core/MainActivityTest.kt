package storeline.ardal.core

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.AppComponent
import app.journal2.JournalRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Lets the main looper and the app's coroutines run until the screen settles. */
internal fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

/** The texts of the Compose screen that the activity shows. */
internal fun screenTexts(activity: MainActivity): List<String> {
    val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
    val root = (content.getChildAt(0) as ComposeView).getChildAt(0) as RootForTest
    fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap { texts(it) }
    return texts(root.semanticsOwner.unmergedRootSemanticsNode)
}

/** Starts the app as Android does: Ardal (the manifest's application), then MainActivity. */
internal fun launch(): ActivityController<MainActivity> =
    Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val welcome = "Welcome to Shadow Work Journal Prompts"

    @Test
    fun firstRunShowsTheOnboardingsFirstPage() {
        assertTrue(screenTexts(launch().get()).contains(welcome))
    }

    @Test
    fun freshInstallHoldsTheCatalogue() {
        val activity = launch().get()
        // The splash stays up until the first load has put the catalogue in.
        for (i in 1..100) if (activity.mainViewModel.value.uiState.value.isLoading) settle()
        val app = RuntimeEnvironment.getApplication() as Ardal
        val repository = (app.generatedComponent() as AppComponent).journalRepositoryProvider.get() as JournalRepository
        runBlocking {
            assertTrue(repository.getAllPrompts().isNotEmpty())
            assertTrue(repository.getAllTemplates().isNotEmpty())
            assertTrue(repository.getPromptsByTag("Shadow Work").isNotEmpty())
        }
    }

    @Test
    fun aPreferenceWrittenThroughTheAppsStoreIsReadBackByTheNextActivity() {
        val controller = launch()
        controller.get().onboardingViewModel.value.completeOnboarding()
        settle()
        controller.pause().stop().destroy()
        assertEquals(true, launch().get().onboardingViewModel.value.selectedState.value)
    }
}
