/*
 * Renders the screen for one navigation key inside an animated nav host: invoke takes the scope,
 * the key, the Composer and an Int of flags, and branches on the key's type or identity to pick
 * one screen composable. Each branch opens its own replace group and remembers callbacks built
 * from the shared NavController, rebuilding them only when that controller changes or the slot is
 * still empty. Several branches first fetch a view model from the current ViewModelStoreOwner,
 * while others pass objects held by this class. Keys matched by type hand their own data, such as
 * a tag, id, index or flag, straight to the screen.
 */
package app.command

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
// The callbacks and screens keep the names this file calls them by; each import names the class
// or composable that is meant.
import app.command.ActionRunner as NavCallback
import app.command.ConditionalAction as ExtraNavCallback
import app.command.ValueHandler as NavArgCallback
import app.compose.util.PersonalizationRoute
import app.compose.util.ResponseScreen
import app.followup.PremiumScreen
import app.followup.ValueConverter.ChatbotScreen as LibraryAdd
import app.helpers.CollectionEditor.CollectionEditorScreen as ChoiceListScreen
import app.journal.ChatViewModel
import app.journal.FollowUpViewModel
import app.journal.HomeViewModel
import app.journal.HomeViewModel3
import app.journal.ListViewModel
import app.journal.MainScreenViewModel
import app.journal.ReflectionViewModel
import app.journal.TagViewModel
import app.journal.ui.PasscodeScreens.PasscodeScreen as ChatbotScreen
import app.mainscreen.AbstractDecoder.MainScreen as HistoryScreen
import app.onboarding.OnboardingViewModel
import app.premium.PredictionScreen as PremiumRoute
import app.question.QuestionPicker.show as FeedRoute
import app.reflect.StateSyncer.PromptField as ChatScreen
import app.screens.ScreenFunctions.ReflectionScreen as LibListScreen
import app.shadowjournal.util.ChannelFactory.HomeContent as HomeRoute
import app.shadowjournal.util.HomeScreen as SequenceList
import app.ui.compat.TagsScreen.renderJournalScreen as JournalScreen
import app.ui3.HomeScreen as ComposeLibsHomeScreen
import app.ui4.AppComposables.MainScreen as SettingsRoute
import dev.olshevski.navigation.reimagined.AnimatedNavHostScope
import dev.olshevski.navigation.reimagined.NavController
import kotlin.NoWhenBranchMatchedException as UnknownScreenException
import personalize.PersonalizationPlaceholder

/**
 * Holds what every destination shares: navState is the only input to the remembered callbacks,
 * navController, uiState and scope go unchanged to the main, shadow-work and onboarding screens,
 * and showBottomBar goes to four screens (main, tag, collection and input sequence). Implementing
 * a four-argument function type makes an instance usable wherever a function of four untyped
 * arguments is expected.
 */
class NavHostContent(
    val navState: NavController<NavigationKey>,
    val navController: MainScreenViewModel,
    val uiState: ReflectionViewModel,
    val scope: OnboardingViewModel,
    val showBottomBar: Boolean
) : (Any?, Any?, Any?, Any?) -> Any {
    /**
     * Called once per composition of a destination. The arguments arrive untyped, so a wrong type
     * fails with ClassCastException at the casts below rather than at the call site. The result is
     * always Unit, and an unrecognised key throws instead.
     */
    override fun invoke(
        navHost: Any?,
        screen: Any?,
        composer: Any?,
        flags: Any?
    ): Any {
        // Only checks that the first argument is a nav host scope; nothing below reads navHost
        // again.
        navHost as AnimatedNavHostScope<*>
        val navigationKey2 = screen as NavigationKey
        val composer3 = composer as Composer
        // Any Number is accepted and toInt keeps its low 32 bits, so for example a Long of
        // 4294967312 becomes 16.
        val i = (flags as Number).toInt()
        // When flags has neither bit of 48 set, the composer is asked whether the key changed and
        // 32 (changed) or 16 (unchanged) is merged in; otherwise the caller's bits are kept.
        // Example: flags 128 with an unchanged key give 128 or 16 = 144, while flags 144 are kept
        // as 144 without asking the composer.
        val i2 = if ((i and 48) == 0) {
            i or if (composer3.changed(navigationKey2)) 32 else 16
        } else {
            i
        }
        // Skip when the screen argument is unchanged and the composer allows skipping.
        if ((i2 and 145) == 144 && composer3.skipping) {
            // Leaves the earlier output and every remembered callback in place without running any
            // branch below.
            composer3.skipToGroupEnd()
        } else {
            // Composer.Empty is what rememberedValue returns for a slot that has never been
            // written, as on the first composition of a branch, so each remember below compares
            // against it by identity.
            val emptyValue: Any? = Composer.Empty
            // Every callback built below captures this one controller, which is why
            // composer.changed is asked about it before each rebuild.
            val navigationState = navState
            // Keys tested with is match any instance of their type, and where a screen needs data
            // it is read from that key; keys tested with == match one value and pass nothing from
            // the key to their screen.
            if (navigationKey2 is MainKey) {
                // Each branch's outer replace group has its own key, so moving to another
                // destination discards the previous branch's slots instead of reading them as this
                // branch's remembered values.
                composer3.startReplaceGroup(1746599639)
                // This inner group holds only the remembered callbacks and is closed before the
                // screen is called, so the screen's own slots come after it.
                composer3.startReplaceGroup(-774938783)
                // composer.changed compares navigationState with the value stored at this position
                // and stores the new one, so the next composition compares against this
                // controller.
                val changed = composer3.changed(navigationState)
                // rememberedValue is read even when changed is true, so each remember uses exactly
                // one slot; the nine remembers in this group must keep their order and must not be
                // made conditional, or one would read another's callback.
                var rememberedValue = composer3.rememberedValue()
                // Rebuilt only for a new controller or an empty slot; otherwise the screen
                // receives the same callback object as last time, which lets it skip work that
                // depends only on its callbacks.
                if (changed || rememberedValue === emptyValue) {
                    // NavArgCallback is the only callback kind cast to a one-argument function;
                    // across this file it is built with each integer from 0 to 7 exactly once.
                    rememberedValue = NavArgCallback(navigationState, 1)
                    composer3.updateRememberedValue(rememberedValue)
                }
                // The cast checks only that the object is a one-argument function; its parameter
                // and return types are not checked at runtime.
                val kFunction1 = rememberedValue as (Any?) -> Unit
                // The result of changedInGroup decides rebuilding here just as composer.changed
                // does for the first remember of the group; each call site passes its own Int, the
                // controller, the composer and false.
                val changed2 = changedInGroup(-774936032, navigationState, composer3, false)
                var rememberedValue2 = composer3.rememberedValue()
                if (changed2 || rememberedValue2 === emptyValue) {
                    // Across this file NavCallback is built with each integer from 0 to 29 exactly
                    // once.
                    rememberedValue2 = NavCallback(navigationState, 1)
                    composer3.updateRememberedValue(rememberedValue2)
                }
                val function0 = rememberedValue2 as () -> Unit
                val changed3 = changedInGroup(-774933378, navigationState, composer3, false)
                var rememberedValue3 = composer3.rememberedValue()
                if (changed3 || rememberedValue3 === emptyValue) {
                    rememberedValue3 = NavCallback(navigationState, 11)
                    composer3.updateRememberedValue(rememberedValue3)
                }
                val function02 = rememberedValue3 as () -> Unit
                val changed4 = changedInGroup(-774930812, navigationState, composer3, false)
                var rememberedValue4 = composer3.rememberedValue()
                if (changed4 || rememberedValue4 === emptyValue) {
                    rememberedValue4 = NavCallback(navigationState, 21)
                    composer3.updateRememberedValue(rememberedValue4)
                }
                val function03 = rememberedValue4 as () -> Unit
                val changed5 = changedInGroup(-774926369, navigationState, composer3, false)
                var rememberedValue5 = composer3.rememberedValue()
                if (changed5 || rememberedValue5 === emptyValue) {
                    // ExtraNavCallback appears only in this branch and the settings branch: 0 to 3
                    // here and 4 to 10 there, each once.
                    rememberedValue5 = ExtraNavCallback(navigationState, 0)
                    composer3.updateRememberedValue(rememberedValue5)
                }
                val function04 = rememberedValue5 as () -> Unit
                val changed6 = changedInGroup(-774923388, navigationState, composer3, false)
                var rememberedValue6 = composer3.rememberedValue()
                if (changed6 || rememberedValue6 === emptyValue) {
                    rememberedValue6 = ExtraNavCallback(navigationState, 1)
                    composer3.updateRememberedValue(rememberedValue6)
                }
                val function05 = rememberedValue6 as () -> Unit
                val changed7 = changedInGroup(-774908247, navigationState, composer3, false)
                var rememberedValue7 = composer3.rememberedValue()
                if (changed7 || rememberedValue7 === emptyValue) {
                    rememberedValue7 = ExtraNavCallback(navigationState, 2)
                    composer3.updateRememberedValue(rememberedValue7)
                }
                val function06 = rememberedValue7 as () -> Unit
                val changed8 = changedInGroup(-774911447, navigationState, composer3, false)
                var rememberedValue8 = composer3.rememberedValue()
                if (changed8 || rememberedValue8 === emptyValue) {
                    rememberedValue8 = NavArgCallback(navigationState, 7)
                    composer3.updateRememberedValue(rememberedValue8)
                }
                val kFunction2 = rememberedValue8 as (Any?) -> Unit
                val changed9 = changedInGroup(-774902305, navigationState, composer3, false)
                var rememberedValue9 = composer3.rememberedValue()
                if (changed9 || rememberedValue9 === emptyValue) {
                    rememberedValue9 = ExtraNavCallback(navigationState, 3)
                    composer3.updateRememberedValue(rememberedValue9)
                }
                val function07 = rememberedValue9 as () -> Unit
                // Closes the callback group opened above before any screen code runs; the outer
                // branch group stays open until HistoryScreen returns.
                composer3.endReplaceGroup()
                // Arguments are positional: the navController object first, then five callbacks,
                // showBottomBar seventh, then the remaining four callbacks; any change to
                // HistoryScreen's parameter order has to be mirrored here.
                HistoryScreen(
                    this.navController, kFunction1, function0, function02, function03, function04, this.showBottomBar,
                    function05, function06, kFunction2, function07, composer3, 0)
                composer3.endReplaceGroup()
            } else if (navigationKey2 is SettingsKey) {
                // Unlike the main branch, this one fetches its own view model before remembering
                // any callbacks, so the lookup's groups sit before the callback group in slot
                // order.
                composer3.startReplaceGroup(1747980317)
                // This replaceable group wraps the whole lookup; every lookup in this file uses
                // the same key for it, and each sits inside a branch group with its own key, so
                // lookups in different branches never share slots.
                composer3.startReplaceableGroup(1890788296)
                val current = currentViewModelStoreOwner(composer3)
                // With no owner there is nowhere to fetch the view model from, so composing this
                // destination stops with IllegalStateException; every lookup below repeats the
                // same check.
                if (current == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                // The factory is built from the same owner that is passed to viewModel below.
                val viewModelFactory = createViewModelFactory(current, composer3)
                composer3.startReplaceableGroup(1729797275)
                // Owners that supply default creation extras have them forwarded; any other owner
                // yields CreationExtras.Empty, so the factory gets no extras from it.
                val extras = if (current is HasDefaultViewModelProviderFactory) current.defaultViewModelCreationExtras else CreationExtras.Empty
                // The class passed here, not the key, decides which view model type is returned,
                // and the cast two lines below must name the same class.
                val androidViewModel = viewModel(HomeViewModel3::class.java, current, viewModelFactory, extras, composer3)
                composer3.endReplaceableGroup()
                // Both lookup groups close in the reverse order of opening, before the callback
                // group starts.
                composer3.endReplaceableGroup()
                val settingsViewModel = androidViewModel as HomeViewModel3
                // Seven remembers follow, one NavCallback pair and the rest ExtraNavCallback; as
                // in the main branch their order fixes which slot each one reads.
                composer3.startReplaceGroup(-774895904)
                val changed = composer3.changed(navigationState)
                var rememberedValue = composer3.rememberedValue()
                if (changed || rememberedValue === emptyValue) {
                    rememberedValue = ExtraNavCallback(navigationState, 4)
                    composer3.updateRememberedValue(rememberedValue)
                }
                val function07 = rememberedValue as () -> Unit
                val changed2 = changedInGroup(-774891164, navigationState, composer3, false)
                var rememberedValue2 = composer3.rememberedValue()
                if (changed2 || rememberedValue2 === emptyValue) {
                    rememberedValue2 = NavCallback(navigationState, 16)
                    composer3.updateRememberedValue(rememberedValue2)
                }
                val function08 = rememberedValue2 as () -> Unit
                val changed3 = changedInGroup(-774888479, navigationState, composer3, false)
                var rememberedValue3 = composer3.rememberedValue()
                if (changed3 || rememberedValue3 === emptyValue) {
                    rememberedValue3 = NavCallback(navigationState, 26)
                    composer3.updateRememberedValue(rememberedValue3)
                }
                val function09 = rememberedValue3 as () -> Unit
                val changed4 = changedInGroup(-774883268, navigationState, composer3, false)
                var rememberedValue4 = composer3.rememberedValue()
                if (changed4 || rememberedValue4 === emptyValue) {
                    rememberedValue4 = ExtraNavCallback(navigationState, 5)
                    composer3.updateRememberedValue(rememberedValue4)
                }
                val function010 = rememberedValue4 as () -> Unit
                val changed5 = changedInGroup(-774880796, navigationState, composer3, false)
                var rememberedValue5 = composer3.rememberedValue()
                if (changed5 || rememberedValue5 === emptyValue) {
                    rememberedValue5 = ExtraNavCallback(navigationState, 6)
                    composer3.updateRememberedValue(rememberedValue5)
                }
                val function011 = rememberedValue5 as () -> Unit
                val changed6 = changedInGroup(-774885794, navigationState, composer3, false)
                var rememberedValue6 = composer3.rememberedValue()
                if (changed6 || rememberedValue6 === emptyValue) {
                    rememberedValue6 = ExtraNavCallback(navigationState, 7)
                    composer3.updateRememberedValue(rememberedValue6)
                }
                val function012 = rememberedValue6 as () -> Unit
                val changed7 = changedInGroup(-774877814, navigationState, composer3, false)
                var rememberedValue7 = composer3.rememberedValue()
                if (changed7 || rememberedValue7 === emptyValue) {
                    rememberedValue7 = ExtraNavCallback(navigationState, 8)
                    composer3.updateRememberedValue(rememberedValue7)
                }
                val function013 = rememberedValue7 as () -> Unit
                val changed8 = changedInGroup(-774874817, navigationState, composer3, false)
                var rememberedValue8 = composer3.rememberedValue()
                if (changed8 || rememberedValue8 === emptyValue) {
                    rememberedValue8 = ExtraNavCallback(navigationState, 9)
                    composer3.updateRememberedValue(rememberedValue8)
                }
                val function014 = rememberedValue8 as () -> Unit
                val changed9 = changedInGroup(-774872121, navigationState, composer3, false)
                var rememberedValue9 = composer3.rememberedValue()
                if (changed9 || rememberedValue9 === emptyValue) {
                    rememberedValue9 = ExtraNavCallback(navigationState, 10)
                    composer3.updateRememberedValue(rememberedValue9)
                }
                val function015 = rememberedValue9 as () -> Unit
                // All seven callbacks exist before SettingsRoute is invoked, so a rebuild on a new
                // controller replaces them all in the same composition.
                composer3.endReplaceGroup()
                // settingsViewModel is the fourth argument, placed between the third and fifth
                // callbacks. The order must follow SettingsRoute's parameter list.
                // SettingsRoute is in source form: it is called through a composable lambda on this
                // composer.
                val settingsRoute: @Composable () -> Unit = {
                    SettingsRoute(
                        function07, function08, function09, settingsViewModel, function010, function011, function012,
                        function013, function014, function015)
                }
                // At runtime a @Composable lambda with no parameters takes the composer and an
                // Int, which is what this cast relies on; the lambda runs at once on composer3
                // with 0 as that Int.
                @Suppress("UNCHECKED_CAST")
                (settingsRoute as Function2<Composer, Int, Unit>).invoke(composer3, 0)
                composer3.endReplaceGroup()
            } else if (navigationKey2 is TagKey) {
                // Fetches a FollowUpViewModel the same way as the settings branch, then remembers
                // two callbacks.
                composer3.startReplaceGroup(1748905295)
                composer3.startReplaceableGroup(1890788296)
                val current2 = currentViewModelStoreOwner(composer3)
                if (current2 == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val viewModelFactory2 = createViewModelFactory(current2, composer3)
                composer3.startReplaceableGroup(1729797275)
                val extras2 = if (current2 is HasDefaultViewModelProviderFactory) current2.defaultViewModelCreationExtras else CreationExtras.Empty
                val androidViewModel2 = viewModel(FollowUpViewModel::class.java, current2, viewModelFactory2, extras2, composer3)
                composer3.endReplaceableGroup()
                composer3.endReplaceableGroup()
                // The cast names the same class that was requested, so it fails only if the lookup
                // returned something else.
                val feedViewModel = androidViewModel2 as FollowUpViewModel
                composer3.startReplaceGroup(-774862452)
                val changed = composer3.changed(navigationState)
                var rememberedValue = composer3.rememberedValue()
                if (changed || rememberedValue === emptyValue) {
                    rememberedValue = NavCallback(navigationState, 0)
                    composer3.updateRememberedValue(rememberedValue)
                }
                val function0 = rememberedValue as () -> Unit
                val changed2 = changedInGroup(-774860283, navigationState, composer3, false)
                var rememberedValue2 = composer3.rememberedValue()
                if (changed2 || rememberedValue2 === emptyValue) {
                    rememberedValue2 = NavArgCallback(navigationState, 0)
                    composer3.updateRememberedValue(rememberedValue2)
                }
                // The one-argument callback, built with NavArgCallback 0, is the fifth argument to
                // FeedRoute, after showBottomBar.
                val kFunction4 = rememberedValue2 as (Any?) -> Unit
                composer3.endReplaceGroup()
                // The tag comes from the key itself, so two TagKey keys with different tags
                // show the same ViewModel type with different data.
                FeedRoute(feedViewModel, navigationKey2.tagString, function0, this.showBottomBar, kFunction4, composer3, 0)
                composer3.endReplaceGroup()
            } else if (navigationKey2 is ItemIdKey) {
                composer3.startReplaceGroup(1749320850)
                composer3.startReplaceableGroup(1890788296)
                val current3 = currentViewModelStoreOwner(composer3)
                if (current3 == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val viewModelFactory3 = createViewModelFactory(current3, composer3)
                composer3.startReplaceableGroup(1729797275)
                val extras3 = if (current3 is HasDefaultViewModelProviderFactory) current3.defaultViewModelCreationExtras else CreationExtras.Empty
                val androidViewModel3 = viewModel(ListViewModel::class.java, current3, viewModelFactory3, extras3, composer3)
                composer3.endReplaceableGroup()
                composer3.endReplaceableGroup()
                // ListViewModel is requested for this destination and handed to ResponseScreen as
                // its first argument.
                val responseViewModel = androidViewModel3 as ListViewModel
                composer3.startReplaceGroup(-774848532)
                val changed = composer3.changed(navigationState)
                var rememberedValue = composer3.rememberedValue()
                if (changed || rememberedValue === emptyValue) {
                    rememberedValue = NavCallback(navigationState, 2)
                    composer3.updateRememberedValue(rememberedValue)
                }
                val function0 = rememberedValue as () -> Unit
                // Only one callback is remembered here, built with NavCallback 2.
                composer3.endReplaceGroup()
                // The id is read from the key on every composition and is not remembered, so a new
                // ItemIdKey key shows its own response.
                ResponseScreen(responseViewModel, navigationKey2.itemId, function0, composer3, 0)
                composer3.endReplaceGroup()
            } else if (navigationKey2 == UserTagsKey) {
                // Fetches a TagViewModel and remembers two no-argument callbacks, built with
                // NavCallback 3 and 4.
                composer3.startReplaceGroup(1749607352)
                composer3.startReplaceableGroup(1890788296)
                val current4 = currentViewModelStoreOwner(composer3)
                if (current4 == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val viewModelFactory4 = createViewModelFactory(current4, composer3)
                composer3.startReplaceableGroup(1729797275)
                val extras4 = if (current4 is HasDefaultViewModelProviderFactory) current4.defaultViewModelCreationExtras else CreationExtras.Empty
                val androidViewModel4 = viewModel(TagViewModel::class.java, current4, viewModelFactory4, extras4, composer3)
                composer3.endReplaceableGroup()
                composer3.endReplaceableGroup()
                val tagViewModel = androidViewModel4 as TagViewModel
                composer3.startReplaceGroup(-774841140)
                val changed = composer3.changed(navigationState)
                var rememberedValue = composer3.rememberedValue()
                if (changed || rememberedValue === emptyValue) {
                    rememberedValue = NavCallback(navigationState, 3)
                    composer3.updateRememberedValue(rememberedValue)
                }
                val function016 = rememberedValue as () -> Unit
                val changed2 = changedInGroup(-774839073, navigationState, composer3, false)
                var rememberedValue2 = composer3.rememberedValue()
                if (changed2 || rememberedValue2 === emptyValue) {
                    rememberedValue2 = NavCallback(navigationState, 4)
                    composer3.updateRememberedValue(rememberedValue2)
                }
                val function017 = rememberedValue2 as () -> Unit
                composer3.endReplaceGroup()
                // The callbacks go in the order they were remembered, 3 then 4; swapping the
                // arguments would swap what each screen action runs.
                JournalScreen(tagViewModel, function016, function017, composer3, 0)
                composer3.endReplaceGroup()
            } else if (navigationKey2 == FaqKey) {
                // Four remembered callbacks are this screen's only inputs.
                composer3.startReplaceGroup(1749923645)
                composer3.startReplaceGroup(-774830404)
                val changed = composer3.changed(navigationState)
                var rememberedValue = composer3.rememberedValue()
                if (changed || rememberedValue === emptyValue) {
                    rememberedValue = NavCallback(navigationState, 5)
                    composer3.updateRememberedValue(rememberedValue)
                }
                val function017 = rememberedValue as () -> Unit
                val changed2 = changedInGroup(-774825088, navigationState, composer3, false)
                var rememberedValue2 = composer3.rememberedValue()
                if (changed2 || rememberedValue2 === emptyValue) {
                    rememberedValue2 = NavCallback(navigationState, 6)
                    composer3.updateRememberedValue(rememberedValue2)
                }
                val function018 = rememberedValue2 as () -> Unit
                val changed3 = changedInGroup(-774832930, navigationState, composer3, false)
                var rememberedValue3 = composer3.rememberedValue()
                if (changed3 || rememberedValue3 === emptyValue) {
                    rememberedValue3 = NavCallback(navigationState, 7)
                    composer3.updateRememberedValue(rememberedValue3)
                }
                val function019 = rememberedValue3 as () -> Unit
                val changed4 = changedInGroup(-774827932, navigationState, composer3, false)
                var rememberedValue4 = composer3.rememberedValue()
                if (changed4 || rememberedValue4 === emptyValue) {
                    rememberedValue4 = NavCallback(navigationState, 8)
                    composer3.updateRememberedValue(rememberedValue4)
                }
                val function020 = rememberedValue4 as () -> Unit
                composer3.endReplaceGroup()
                // The four callbacks, built with NavCallback 5, 6, 7 and 8, are passed in the
                // order they were remembered.
                ComposeLibsHomeScreen(function017, function018, function019, function020, composer3, 0)
                composer3.endReplaceGroup()
            } else if (navigationKey2 == SearchKey) {
                // The lookup comes first, then five remembers, following the same slot rules as
                // the other branches.
                composer3.startReplaceGroup(1750360807)
                composer3.startReplaceableGroup(1890788296)
                val current5 = currentViewModelStoreOwner(composer3)
                if (current5 == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val viewModelFactory5 = createViewModelFactory(current5, composer3)
                composer3.startReplaceableGroup(1729797275)
                val extras5 = if (current5 is HasDefaultViewModelProviderFactory) current5.defaultViewModelCreationExtras else CreationExtras.Empty
                val androidViewModel5 = viewModel(HomeViewModel::class.java, current5, viewModelFactory5, extras5, composer3)
                composer3.endReplaceableGroup()
                composer3.endReplaceableGroup()
                val homeViewModel = androidViewModel5 as HomeViewModel
                composer3.startReplaceGroup(-774811428)
                val changed = composer3.changed(navigationState)
                var rememberedValue = composer3.rememberedValue()
                if (changed || rememberedValue === emptyValue) {
                    rememberedValue = NavCallback(navigationState, 9)
                    composer3.updateRememberedValue(rememberedValue)
                }
                val function020 = rememberedValue as () -> Unit
                val changed2 = changedInGroup(-774816891, navigationState, composer3, false)
                var rememberedValue2 = composer3.rememberedValue()
                if (changed2 || rememberedValue2 === emptyValue) {
                    rememberedValue2 = NavArgCallback(navigationState, 2)
                    composer3.updateRememberedValue(rememberedValue2)
                }
                val kFunction5 = rememberedValue2 as (Any?) -> Unit
                val changed3 = changedInGroup(-774814016, navigationState, composer3, false)
                var rememberedValue3 = composer3.rememberedValue()
                if (changed3 || rememberedValue3 === emptyValue) {
                    rememberedValue3 = NavCallback(navigationState, 10)
                    composer3.updateRememberedValue(rememberedValue3)
                }
                val function021 = rememberedValue3 as () -> Unit
                val changed4 = changedInGroup(-774808956, navigationState, composer3, false)
                var rememberedValue4 = composer3.rememberedValue()
                if (changed4 || rememberedValue4 === emptyValue) {
                    rememberedValue4 = NavCallback(navigationState, 12)
                    composer3.updateRememberedValue(rememberedValue4)
                }
                val function022 = rememberedValue4 as () -> Unit
                val changed5 = changedInGroup(-774805685, navigationState, composer3, false)
                var rememberedValue5 = composer3.rememberedValue()
                if (changed5 || rememberedValue5 === emptyValue) {
                    rememberedValue5 = NavArgCallback(navigationState, 3)
                    composer3.updateRememberedValue(rememberedValue5)
                }
                val kFunction6 = rememberedValue5 as (Any?) -> Unit
                composer3.endReplaceGroup()
                // Callback kinds alternate here: a no-argument one, a one-argument one, two
                // no-argument ones and a final one-argument one, matching the casts above;
                // HomeRoute's parameter order has to follow them.
                HomeRoute(
                    homeViewModel, function020, kFunction5, function021, function022, kFunction6, composer3, 0)
                composer3.endReplaceGroup()
            } else if (navigationKey2 == ExportImportKey) {
                // Renders a fixed composable with a null first argument and no callbacks, so
                // navState is not read here and the inner callback group is absent.
                composer3.startReplaceGroup(1750968500)
                PersonalizationPlaceholder(null, composer3, 0)
                composer3.endReplaceGroup()
            } else if (navigationKey2 is AddPrompt) {
                composer3.startReplaceGroup(1751072412)
                composer3.startReplaceableGroup(1890788296)
                val current6 = currentViewModelStoreOwner(composer3)
                if (current6 == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val viewModelFactory6 = createViewModelFactory(current6, composer3)
                composer3.startReplaceableGroup(1729797275)
                val extras6 = if (current6 is HasDefaultViewModelProviderFactory) current6.defaultViewModelCreationExtras else CreationExtras.Empty
                val androidViewModel6 = viewModel(ChatViewModel::class.java, current6, viewModelFactory6, extras6, composer3)
                composer3.endReplaceableGroup()
                composer3.endReplaceableGroup()
                val chatViewModel = androidViewModel6 as ChatViewModel
                composer3.startReplaceGroup(-774792340)
                val changed = composer3.changed(navigationState)
                var rememberedValue = composer3.rememberedValue()
                if (changed || rememberedValue === emptyValue) {
                    rememberedValue = NavCallback(navigationState, 13)
                    composer3.updateRememberedValue(rememberedValue)
                }
                val function0 = rememberedValue as () -> Unit
                composer3.endReplaceGroup()
                // The key's tag is nullable, as declared on AddPrompt, and is passed through
                // unchanged, null included; ChatScreen takes it before the view model.
                ChatScreen(navigationKey2.tag, chatViewModel, function0, composer3, 0)
                composer3.endReplaceGroup()
            } else if (navigationKey2 is CollectionKey) {
                composer3.startReplaceGroup(1751355659)
                // Two callbacks are remembered, the one-argument one first, in the same order
                // ChoiceListScreen takes them.
                composer3.startReplaceGroup(-774786331)
                val changed = composer3.changed(navigationState)
                var rememberedValue = composer3.rememberedValue()
                if (changed || rememberedValue === emptyValue) {
                    rememberedValue = NavArgCallback(navigationState, 4)
                    composer3.updateRememberedValue(rememberedValue)
                }
                val kFunction5 = rememberedValue as (Any?) -> Unit
                val changed2 = changedInGroup(-774783668, navigationState, composer3, false)
                var rememberedValue2 = composer3.rememberedValue()
                if (changed2 || rememberedValue2 === emptyValue) {
                    rememberedValue2 = NavCallback(navigationState, 14)
                    composer3.updateRememberedValue(rememberedValue2)
                }
                val function0 = rememberedValue2 as () -> Unit
                composer3.endReplaceGroup()
                // The tag and showBottomBar are read directly from the key and this class on every
                // composition.
                ChoiceListScreen(null, kFunction5, function0, navigationKey2.tag, this.showBottomBar, composer3, 0)
                composer3.endReplaceGroup()
            } else if (navigationKey2 == PremiumKey) {
                composer3.startReplaceGroup(1751704998)
                composer3.startReplaceGroup(-774775220)
                val changed = composer3.changed(navigationState)
                var rememberedValue = composer3.rememberedValue()
                if (changed || rememberedValue === emptyValue) {
                    rememberedValue = NavCallback(navigationState, 15)
                    composer3.updateRememberedValue(rememberedValue)
                }
                val function0 = rememberedValue as () -> Unit
                composer3.endReplaceGroup()
                // Apart from the callback, PremiumScreen gets only a null first argument.
                PremiumScreen(null, function0, composer3, 0)
                composer3.endReplaceGroup()
            } else if (navigationKey2 is InputSequenceKey) {
                // Two callbacks are remembered, built with NavCallback 17 and 18, and passed by
                // name as navBack and navToPremium.
                composer3.startReplaceGroup(1751899182)
                composer3.startReplaceGroup(-774768960)
                val changed = composer3.changed(navigationState)
                var rememberedValue = composer3.rememberedValue()
                if (changed || rememberedValue === emptyValue) {
                    rememberedValue = NavCallback(navigationState, 17)
                    composer3.updateRememberedValue(rememberedValue)
                }
                val function023 = rememberedValue as () -> Unit
                val changed2 = changedInGroup(-774755553, navigationState, composer3, false)
                var rememberedValue2 = composer3.rememberedValue()
                if (changed2 || rememberedValue2 === emptyValue) {
                    rememberedValue2 = NavCallback(navigationState, 18)
                    composer3.updateRememberedValue(rememberedValue2)
                }
                val function024 = rememberedValue2 as () -> Unit
                composer3.endReplaceGroup()
                // In source form, with its view model left to the default.
                val premiumRoute: @Composable () -> Unit = {
                    PremiumRoute(
                        initialIndex = navigationKey2.sequenceId, navBack = function023, navToPremium = function024,
                        showButton = this.showBottomBar)
                }
                // As in the settings branch, the lambda is invoked at once with this composer and
                // 0, so it reads navigationKey2 and showBottomBar during this composition.
                @Suppress("UNCHECKED_CAST")
                (premiumRoute as Function2<Composer, Int, Unit>).invoke(composer3, 0)
                composer3.endReplaceGroup()
            } else if (navigationKey2 == OnboardingKey) {
                composer3.startReplaceGroup(1752561497)
                composer3.startReplaceGroup(-774745764)
                val changed = composer3.changed(navigationState)
                var rememberedValue = composer3.rememberedValue()
                if (changed || rememberedValue === emptyValue) {
                    rememberedValue = NavCallback(navigationState, 19)
                    composer3.updateRememberedValue(rememberedValue)
                }
                val function024 = rememberedValue as () -> Unit
                val changed2 = changedInGroup(-774743096, navigationState, composer3, false)
                var rememberedValue2 = composer3.rememberedValue()
                if (changed2 || rememberedValue2 === emptyValue) {
                    rememberedValue2 = NavCallback(navigationState, 20)
                    composer3.updateRememberedValue(rememberedValue2)
                }
                val function025 = rememberedValue2 as () -> Unit
                composer3.endReplaceGroup()
                // Uses the scope object held by this class instead of a fetched view model, so
                // every onboarding composition gets the same instance while this NavHostContent
                // lives.
                PersonalizationRoute(this.scope, function024, function025, composer3, 0)
                composer3.endReplaceGroup()
            } else if (navigationKey2 is IndexKey) {
                composer3.startReplaceGroup(1752913037)
                composer3.startReplaceGroup(-774734295)
                val changed = composer3.changed(navigationState)
                var rememberedValue = composer3.rememberedValue()
                if (changed || rememberedValue === emptyValue) {
                    rememberedValue = NavArgCallback(navigationState, 5)
                    composer3.updateRememberedValue(rememberedValue)
                }
                val kFunction6 = rememberedValue as (Any?) -> Unit
                val changed2 = changedInGroup(-774731508, navigationState, composer3, false)
                var rememberedValue2 = composer3.rememberedValue()
                if (changed2 || rememberedValue2 === emptyValue) {
                    rememberedValue2 = NavCallback(navigationState, 22)
                    composer3.updateRememberedValue(rememberedValue2)
                }
                val function0 = rememberedValue2 as () -> Unit
                composer3.endReplaceGroup()
                // The key's index is the first argument and the second is null, ahead of the
                // one-argument and no-argument callbacks.
                SequenceList(navigationKey2.index, null, kFunction6, function0, composer3, 0)
                composer3.endReplaceGroup()
            } else if (navigationKey2 is FlagKey) {
                composer3.startReplaceGroup(1753235623)
                composer3.startReplaceGroup(-774725876)
                val changed = composer3.changed(navigationState)
                var rememberedValue = composer3.rememberedValue()
                if (changed || rememberedValue === emptyValue) {
                    rememberedValue = NavCallback(navigationState, 23)
                    composer3.updateRememberedValue(rememberedValue)
                }
                val function0 = rememberedValue as () -> Unit
                composer3.endReplaceGroup()
                // The order differs from the other screens: the callback comes first, null second
                // and the key's flag third.
                ChatbotScreen(function0, null, navigationKey2.flag, composer3, 0)
                composer3.endReplaceGroup()
            } else if (navigationKey2 is ShadowWorkKey) {
                composer3.startReplaceGroup(1753488955)
                // True only when the back stack holds exactly one entry. It is recomputed on
                // every composition and never remembered, so it always reflects the current stack
                // size.
                val z = navigationState.backstack.entries.size == 1
                // Five remembers follow z's computation, four NavCallback and one NavArgCallback,
                // all keyed on the controller alone, so a change in z alone never rebuilds them.
                composer3.startReplaceGroup(-774713188)
                val changed = composer3.changed(navigationState)
                var rememberedValue = composer3.rememberedValue()
                if (changed || rememberedValue === emptyValue) {
                    rememberedValue = NavCallback(navigationState, 24)
                    composer3.updateRememberedValue(rememberedValue)
                }
                val function025 = rememberedValue as () -> Unit
                val changed2 = changedInGroup(-774715776, navigationState, composer3, false)
                var rememberedValue2 = composer3.rememberedValue()
                if (changed2 || rememberedValue2 === emptyValue) {
                    rememberedValue2 = NavCallback(navigationState, 25)
                    composer3.updateRememberedValue(rememberedValue2)
                }
                val function026 = rememberedValue2 as () -> Unit
                val changed3 = changedInGroup(-774710658, navigationState, composer3, false)
                var rememberedValue3 = composer3.rememberedValue()
                if (changed3 || rememberedValue3 === emptyValue) {
                    rememberedValue3 = NavCallback(navigationState, 27)
                    composer3.updateRememberedValue(rememberedValue3)
                }
                val function027 = rememberedValue3 as () -> Unit
                val changed4 = changedInGroup(-774708033, navigationState, composer3, false)
                var rememberedValue4 = composer3.rememberedValue()
                if (changed4 || rememberedValue4 === emptyValue) {
                    rememberedValue4 = NavCallback(navigationState, 28)
                    composer3.updateRememberedValue(rememberedValue4)
                }
                val function028 = rememberedValue4 as () -> Unit
                val changed5 = changedInGroup(-774705175, navigationState, composer3, false)
                var rememberedValue5 = composer3.rememberedValue()
                if (changed5 || rememberedValue5 === emptyValue) {
                    // The last remember of this group and the screen's only one-argument callback.
                    rememberedValue5 = NavArgCallback(navigationState, 6)
                    composer3.updateRememberedValue(rememberedValue5)
                }
                val kFunction7 = rememberedValue5 as (Any?) -> Unit
                composer3.endReplaceGroup()
                // The boolean z is passed before ask. Keep it in that position if
                // LibListScreen's parameters change.
                LibListScreen(this.uiState, function025, function026, function027, function028, kFunction7, z, navigationKey2.ask, composer3, 0)
                composer3.endReplaceGroup()
            } else {
                // Only Chatbot reaches the screen below; any other key, including a NavigationKey
                // subtype with no branch above, throws.
                if (navigationKey2 != Chatbot) {
                    // An empty group is opened and closed before the throw, so this path leaves no
                    // group of its own open.
                    composer3.startReplaceGroup(-774937222)
                    composer3.endReplaceGroup()
                    // Thrown while composing, so the failure shows at the destination whose key
                    // has no branch.
                    throw UnknownScreenException()
                }
                // Chatbot is an object, so this equality check matches that single instance.
                composer3.startReplaceGroup(1754190485)
                composer3.startReplaceGroup(-774695796)
                val changed = composer3.changed(navigationState)
                var rememberedValue = composer3.rememberedValue()
                if (changed || rememberedValue === emptyValue) {
                    rememberedValue = NavCallback(navigationState, 29)
                    composer3.updateRememberedValue(rememberedValue)
                }
                val function0 = rememberedValue as () -> Unit
                composer3.endReplaceGroup()
                // LibraryAdd gets a null first argument and the single callback built with
                // NavCallback 29.
                LibraryAdd(null, function0, composer3, 0)
                composer3.endReplaceGroup()
            }
        }
        // Reached after a skip and after every rendered branch, but never for an unknown key,
        // which has already thrown.
        return Unit
    }

}
