/*
 * Launches the app through start.launch and checks three things: the onboarding welcome text on a
 * first run, that the catalogue reaches JournalRepository, and that completing onboarding persists
 * into a new activity.
 */
package storeline.ardal.core

import app.di.AppComponent
import app.journal2.JournalRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.launch
import start.screenTexts
import start.settle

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
        // The repository comes from the application's generated component rather than being built
        // here, so the assertions see the data the app's own start-up put in.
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
        // The first activity is torn down before the second launch, so the true value has to come
        // from the stored preference.
        controller.pause().stop().destroy()
        assertEquals(true, launch().get().onboardingViewModel.value.selectedState.value)
    }
}
