/*
 * Checks the paywall's plans and the purchase, restore and relaunch paths against the Purchases
 * class, whose static paid switch the test flips by reflection. Each test walks a fresh install to
 * the paywall or launches directly, then reads the outcome from three places: the onboarding view
 * model's purchase events, the premium flag ContextHolder stores, and the journal view model's
 * premium flow. The switch is reset after every test so each test starts unpaid.
 */
package app.premium

import app.data.PremiumResult
import app.di.AppComponent
import app.onboarding.onMainScreen
import app.onboarding.walkToThePaywall
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import start.until
import storeline.ardal.core.Ardal

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    /** The billing stand-in's switch, which only a test may turn. */
    private fun setPaid(paid: Boolean) =
        Purchases::class.java.getDeclaredField("paid").apply { isAccessible = true }.set(null, paid)

    /**
     * Blocks on the first stored premium value from the app component's ContextHolder.
     */
    private fun storedPremium(): Boolean = runBlocking {
        val app = RuntimeEnvironment.getApplication() as Ardal
        (app.generatedComponent() as AppComponent).contextHolder().observe().first()
    }

    /**
     * Resets the static switch after each test, so a paid test leaves no paid state behind.
     */
    @After
    fun unpaid() = setPaid(false)

    @Test
    fun thePaywallShowsTheOfferedPlansWithPricesAndAPlanCanBeSelected() {
        val activity = launch().get()
        walkToThePaywall(activity)
        val texts = screenTexts(activity)
        assertTrue(texts.containsAll(listOf("Lifetime Plan", "$49.99 / once", "Annual Plan", "$29.99 / year")))
        // The trial button text is absent while lifetime is the selected plan.
        assertTrue("Try Free For 3 Days" !in texts) // lifetime is selected first

        click(activity, "Annual Plan")
        val selected = activity.onboardingViewModel.value.getPackageState()
        // Clicking the plan by its text must make the annual package the selected one.
        assertEquals(selected.annualPackage, selected.selectedPackage)
        assertTrue(screenTexts(activity).containsAll(listOf("Free Trial 3 Days", "Try Free For 3 Days")))
    }

    @Test
    fun purchaseAndRestoreRunThroughTheStandInAndLeaveTheUserUnpaid() {
        val activity = launch().get()
        walkToThePaywall(activity)
        val viewModel = activity.onboardingViewModel.value

        click(activity, "Continue") // buys the selected lifetime plan
        // With the switch off, the purchase ends in exactly this error, and nothing is stored.
        assertEquals(
            PremiumResult.Error("The purchase could not be completed: billing is not available."),
            viewModel.purchaseEvents.value
        )
        assertFalse(storedPremium())
        assertTrue(screenTexts(activity).contains("Maybe Later")) // still on the paywall

        viewModel.restorePurchases()
        settle()
        // Restore succeeds but reports no entitlement, so every premium source stays false.
        assertEquals(PremiumResult.Success(false), viewModel.purchaseEvents.value)
        assertFalse(storedPremium())
        assertFalse(activity.journalViewModel.premiumFlow.value)
    }

    @Test
    fun aPaidStandInMakesThePurchaseGoThroughAndTheUserPremium() {
        // Flipped before launch, so the purchase made from the paywall goes through.
        setPaid(true)
        val activity = launch().get()
        walkToThePaywall(activity)

        click(activity, "Continue")
        assertTrue(storedPremium())
        // The paywall moves on to the last page, which thanks the user.
        assertTrue(screenTexts(activity).contains("Thank you for going Premium!"))
        // What the settings' Premium row shows ("Active").
        assertTrue(activity.journalViewModel.premiumFlow.value)
        click(activity, "Start Journaling")
        assertTrue(onMainScreen(activity))
        click(activity, "Settings")
        val texts = screenTexts(activity)
        // Reads the text right after the Premium label; if the label is missing, indexOf gives -1
        // and the first check fails before the second can index.
        assertTrue(texts.indexOf("Premium") >= 0 && texts[texts.indexOf("Premium") + 1] in listOf("Active", "Lifetime"))
    }

    @Test
    fun aRelaunchAfterTheStoreTurnsPaidStartsAsPremium() {
        val controller = launch()
        val first = controller.get().mainViewModel.value
        // Settles up to 100 times while the first load runs, so its check finishes unpaid before
        // the switch flips.
        for (i in 1..100) if (first.uiState.value.isLoading) settle() // the first load and its check
        assertFalse(storedPremium())
        setPaid(true)
        controller.pause().stop().destroy()
        val activity = launch().get()
        // No purchase is made after the relaunch, yet the stored flag must turn true; until polls
        // because it updates asynchronously.
        assertTrue(until(activity) { storedPremium() })
    }
}
