/*
 * Drives the passcode screens of a launched MainActivity under Robolectric and checks what
 * ContextHolder stores. Each test either seeds a code in the store before launch or reaches the
 * main screen through ActionRunner, then opens the passcode route with ConditionalAction and taps
 * the keypad. The helpers find keys in the Compose semantics tree, invoke their click actions
 * directly and settle after each tap, so the back stack and the stored flow reflect it before any
 * assertion. Outcomes are read from the on-screen texts and from the top of the back stack, where
 * FlagKey marks the passcode route.
 */
package app.journal.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.command.ActionRunner
import app.command.ConditionalAction
import app.command.FlagKey
import app.command.NavigationKey
import start.navController
import app.di.AppComponent
import app.journal.ContextHolder
import dev.olshevski.navigation.reimagined.NavController
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.click
import start.launch
import start.screenNodes
import start.screenTexts
import start.settle
import storeline.ardal.core.Ardal
import storeline.ardal.core.MainActivity

@RunWith(RobolectricTestRunner::class)
class PasscodeTest {
    /**
     * Resolved from the running application's component on every access.
     */
    private val store: ContextHolder
        get() = ((RuntimeEnvironment.getApplication() as Ardal).generatedComponent() as AppComponent).contextHolder()

    /**
     * Blocks on the first value of the passcode flow; null means no code is stored.
     */
    private fun stored(): String? = runBlocking { store.findPasscodeFlow().first() }

    /**
     * Pre-order flattening of a node and all its descendants, used to search a key's whole subtree
     * for its label.
     */
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /** Types the digits on the keypad, then taps the confirm key (the key after 9, which has no text). */
    private fun enter(activity: MainActivity, digits: String) {
        digits.forEach { click(activity, it.toString()) }
        val clickable = screenNodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // Index of the first clickable whose subtree carries the text 9; the confirm key is taken
        // to be the next clickable in tree order.
        val nine = clickable.indexOfFirst { n -> nodes(n).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "9" } == true } }
        // Invokes the OnClick action directly because the confirm key has no text to click by; the
        // !! throws if the node has no action.
        clickable[nine + 1].config[SemanticsActions.OnClick].action!!.invoke()
        // Lets recomposition and navigation finish, so the next read sees the screen the tap led
        // to.
        settle()
    }

    /** The app past the onboarding, on its main screen (the onboarding's own callback). */
    private fun mainScreen(): Pair<MainActivity, NavController<NavigationKey>> {
        val activity = launch().get()
        val nav = navController(activity)
        // Settling after the callback makes the back stack show the main screen before the caller
        // navigates on.
        ActionRunner(nav, 19).invoke(); settle()
        return activity to nav
    }

    /** Settings' passcode row opens FlagKey(false). */
    private fun openPasscodeFromSettings(nav: NavController<NavigationKey>) {
        ConditionalAction(nav, 10).invoke(); settle()
        // The cast throws if the top entry is not a FlagKey; flag false is the set-or-disable
        // route, unlike the locked start with flag true.
        assertFalse((nav.backstack.entries.last().destination as FlagKey).flag)
    }

    @Test
    fun aUserSetsAFourDigitCodeAndConfirmsIt() {
        val (activity, nav) = mainScreen()
        openPasscodeFromSettings(nav)
        assertTrue(screenTexts(activity).contains("Set Your New Passcode"))
        enter(activity, "1234")
        assertTrue(screenTexts(activity).contains("Confirm Passcode"))
        enter(activity, "1234")
        // The code is stored only once the second entry matches the first.
        assertEquals("1234", stored())
    }

    @Test
    fun aMismatchedConfirmationShowsPasscodesDontMatch() {
        val (activity, nav) = mainScreen()
        openPasscodeFromSettings(nav)
        enter(activity, "1234")
        enter(activity, "5678")
        assertTrue(screenTexts(activity).contains("Passcodes Don't Match"))
        // A mismatched confirmation leaves nothing stored.
        assertNull(stored())
    }

    @Test
    fun theNextStartAsksForTheCodeAndOnlyTheRightOneUnlocks() {
        // Seeded before launch, so the first start opens on the lock route.
        runBlocking { store.performSetPasscodeAction("2580") }
        val activity = launch().get()
        val nav = navController(activity)
        assertEquals(true, (nav.backstack.entries.last().destination as FlagKey).flag)
        assertTrue(screenTexts(activity).contains("Enter Passcode"))
        enter(activity, "1111")
        assertTrue(screenTexts(activity).contains("Incorrect Passcode"))
        // A wrong code keeps the lock route on top of the stack.
        assertTrue(nav.backstack.entries.last().destination is FlagKey)
        enter(activity, "2580")
        // The right code removes every FlagKey entry from the back stack, not only the top one.
        assertFalse(nav.backstack.entries.any { it.destination is FlagKey })
        assertEquals("2580", stored())
    }

    @Test
    fun turningItOffWithTheRightCodeRemovesIt() {
        runBlocking { store.performSetPasscodeAction("2580") }
        val activity = launch().get()
        val nav = navController(activity)
        enter(activity, "2580")
        // Same callback as mainScreen, run after unlocking to reach the main screen.
        ActionRunner(nav, 19).invoke(); settle()
        openPasscodeFromSettings(nav)
        assertTrue(screenTexts(activity).contains("Enter Passcode To Disable"))
        enter(activity, "2580")
        // With a code stored, the settings route asks for it, and the right entry clears the
        // stored code.
        assertNull(stored())
        assertFalse(nav.backstack.entries.any { it.destination is FlagKey })
    }
}
