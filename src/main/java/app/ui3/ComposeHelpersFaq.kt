/*
 * Builds an FAQ screen: a lazy list of six question-and-answer items above a bottom navigation bar
 * with the FAQ tab selected. The four navigation callbacks go straight to the bar. The
 * subscription entry gets a remembered action, built from the current Context and labelled "Tap
 * Here". As in the other helpers, dirty flags decide whether to skip, derived objects are kept in
 * keyed replace groups, and the group ends by registering a restart.
 */
@file:JvmName("ComposeHelpers")
@file:JvmMultifileClass

package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.followup.ContextActionProvider
import destinations.NavItem
import navigation.BottomNavigationBar
import screens.FaqItem
import screens.FaqItemsContent
import screens.FaqScreenRestart

/**
 * The four callbacks are compared by instance. The screen uses them only through the navigation
 * bar.
 */
fun HomeScreen(
    navToHome: () -> Unit,
    navToSettings: () -> Unit,
    navToSearch: () -> Unit,
    navToPack: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1623395531)
    // With all four unchanged, the fields add up to 2+16+128+1024 = 1170, the value the mask 0x493
    // must match with bit 0 clear.
    val dirty = changed or (if (composer.changedInstance(navToHome)) 4 else 2) or (if (composer.changedInstance(navToSettings)) 32 else 16) or
        (if (composer.changedInstance(navToSearch)) 256 else 128) or (if (composer.changedInstance(navToPack)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Reading LocalContext ties this pass to the current Context, which the cancel action
        // below is keyed on.
        val context = composer.call { LocalContext.current }
        // The third and fourth arguments are an action and its label. Entries without an action
        // pass null for both.
        val storageQuestion = FaqItem(
            "Where are my journal entries stored?",
            "Only on your phone. You can find them by click on magnifying glass icon.",
            null,
            null
        )
        val exportQuestion = FaqItem(
            "Can I export journals?",
            "Right now, no. We plan to add that in the next few updates.",
            null,
            null
        )
        composer.startReplaceGroup(-1256817946)
        // The cancel action is rebuilt when the Context changes, so it never holds a stale
        // Context.
        val contextChanged = composer.changedInstance(context)
        var remembered = composer.rememberedValue()
        val empty = Composer.Empty
        if (contextChanged || remembered == empty) {
            remembered = ContextActionProvider(context, 0)
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val cancelSubscription = remembered as () -> Unit
        composer.endReplaceGroup()
        // Only the subscription item has an action, and its answer text points the user to the
        // "Tap Here" label.
        val questions = listOf(
            storageQuestion,
            exportQuestion,
            FaqItem(
                "How to cancel the app subscription?",
                "1) Tap Down Bellow \n2) Find & Tap on The \"Shadow Work Journal Prompts\" \n3) Tap on \"Cancel Subscription\"",
                cancelSubscription,
                "Tap Here"
            ),
            FaqItem(
                "How do personalized follow-up questions work?",
                "When you tap on the icon, your journal entry, along with the prompt, is sent to a powerful server. The server processes the information, and you receive personalized follow-up questions in return.\nYour journal entry is automatically deleted from the server after one hour.",
                null,
                null
            ),
            FaqItem(
                "Widget?",
                "You can add a widget by long pressing on the app icon. Then, when you want to journal, you can just tap on the widget to open the app.",
                null,
                null
            ),
            FaqItem(
                "How do I activate the premium features on my tablet if I already bought the premium version on my phone?",
                "To activate the premium features on your tablet, make sure it is logged into the same Google Play account as your phone. Then, open the app on your tablet while connected to the internet so it can verify your premium access.",
                null,
                null
            ),
        )
        val modifierCompanion = Modifier
        val fillElement = Modifier.fillMaxSize()
        // The 60 dp bottom padding lets the last entries scroll up past the area where the
        // navigation bar is drawn, since the bar overlays the list in the same Box.
        val listPadding = PaddingValues(top = 6f.dp, bottom = 60f.dp)
        composer.startReplaceGroup(134711792)
        // The list is rebuilt on every pass, and content is recreated only when changed reports
        // questions as changed.
        val questionsChanged = composer.changed(questions)
        var content = composer.rememberedValue()
        if (questionsChanged || content == empty) {
            // FaqItemsContent becomes the LazyColumn content, and the cast below requires it to be
            // a (LazyListScope) -> Unit.
            content = FaqItemsContent(questions, 0)
            composer.updateRememberedValue(content)
        }
        @Suppress("UNCHECKED_CAST")
        val listContent = content as (LazyListScope) -> Unit
        composer.endReplaceGroup()
        // NavItem.FAQ marks the FAQ tab as selected in the bar.
        val selectedItem = NavItem.FAQ
        // The box, the list and the bottom bar are laid out by the library's Box and LazyColumn;
        // scrollingColumnWithOverscroll is the library's LazyColumn.
        composer.call {
            Box(fillElement) {
                LazyColumn(contentPadding = listPadding, content = listContent)
                // The bar is aligned to the Box's bottom center and drawn after the list, so it
                // sits on top of it.
                BottomNavigationBar(
                    modifier = modifierCompanion.align(Alignment.BottomCenter),
                    selectedItem = selectedItem,
                    onHomeClick = navToHome,
                    onSearchClick = navToSearch,
                    onPackClick = navToPack,
                    onSettingsClick = navToSettings,
                )
            }
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart captures only the four callbacks, not changed.
        scope.updateScope(FaqScreenRestart(navToHome, navToSettings, navToSearch, navToPack))
    }
}
