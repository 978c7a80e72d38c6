/*
 * Renders the main screen: a header of navigation buttons, the tags and sequences from the view
 * model's ui state, and an optional bottom bar. MainScreen is the entry point in explicit composer
 * form. It runs MainScreenBody inside a restart group and registers ActionForwarder as that
 * group's recompose callback. MainScreenBody reads the ui state and the premium flag as Compose
 * state, so a change to either recomposes it.
 */
package app.mainscreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.followup.ActionForwarder
import app.journal.MainScreenViewModel

/** The main screen (MainKey): the prompt tags to write on and the ways to the other screens. */
object AbstractDecoder {
    /**
     * Compiled form, as NavHostContent and ActionForwarder call it. dropOnboarding leaves only this
     * screen on the back stack once onboarding is behind it; restartOnboarding goes back to it.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun MainScreen(
        viewModel: MainScreenViewModel,
        navToTag: (String) -> Unit,
        navToSettings: () -> Unit,
        navToSearch: () -> Unit,
        navToShadowWork: () -> Unit,
        navToPremium: () -> Unit,
        showBottomBar: Boolean,
        dropOnboarding: () -> Unit,
        restartOnboarding: () -> Unit,
        navToSequence: (Int) -> Unit,
        navToChatbot: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        // startRestartGroup and endRestartGroup must pair with the same composer, so the runtime
        // can later restart just this group.
        val c = composer.startRestartGroup(-1205316942)
        // The body lambda is cast to Function2 and called with the composer and 0 as its changed
        // bits. restartOnboarding is handed only to ActionForwarder.
        val content: @Composable () -> Unit = {
            MainScreenBody(viewModel, navToTag, navToSettings, navToSearch, navToShadowWork, navToPremium,
                showBottomBar, dropOnboarding, navToSequence, navToChatbot)
        }
        (content as Function2<Composer, Int, Unit>).invoke(c, 0)
        // Recomposed with the same arguments through followup ActionForwarder.
        c.endRestartGroup()?.updateScope(ActionForwarder(viewModel, navToTag, navToSettings, navToSearch, navToShadowWork,
            navToPremium, showBottomBar, dropOnboarding, restartOnboarding, navToSequence, navToChatbot, changed) as Function2<Composer, Int, Unit>)
    }
}

@Composable
private fun MainScreenBody(
    viewModel: MainScreenViewModel,
    navToTag: (String) -> Unit,
    navToSettings: () -> Unit,
    navToSearch: () -> Unit,
    navToShadowWork: () -> Unit,
    navToPremium: () -> Unit,
    showBottomBar: Boolean,
    dropOnboarding: () -> Unit,
    navToSequence: (Int) -> Unit,
    navToChatbot: () -> Unit,
) {
    // isPremium is false until the settings flow first emits, so the Premium button is shown until
    // then.
    val state by viewModel.uiState.collectAsState()
    val isPremium by viewModel.settingsRepository.observe().collectAsState(false)
    // Both effects are keyed on Unit, so each runs once when the body enters composition, not on
    // every recomposition. The reload checks isLoading as it stands at that moment.
    LaunchedEffect(Unit) { dropOnboarding() }
    // Back on the screen, the collections are read again (the first load reads them itself).
    LaunchedEffect(Unit) { if (!state.isLoading) viewModel.reloadTags() }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text("Journal", style = MaterialTheme.typography.headlineMedium)
            Row {
                // The Premium button disappears once the settings flow reports premium.
                if (!isPremium) TextButton(onClick = navToPremium) { Text("Premium") }
                TextButton(onClick = navToChatbot) { Text("Chat") }
                // History and Shadow work appear in the header only when the bottom bar is off and
                // in the bar only when it is on, so each shows exactly once.
                if (!showBottomBar) {
                    TextButton(onClick = navToSearch) { Text("History") }
                    TextButton(onClick = navToShadowWork) { Text("Shadow work") }
                }
                TextButton(onClick = navToSettings) { Text("Settings") }
            }
        }
        // While loading, only the spinner shows, and no tags or sequences are listed.
        if (state.isLoading) {
            CircularProgressIndicator(Modifier.padding(16.dp))
        } else {
            // weight(1f) gives the list the space left between the header and the bottom bar, so
            // the bar stays on screen.
            LazyColumn(Modifier.weight(1f)) {
                // Tags are listed first, then sequences. Tapping a tag passes the tag string
                // itself to navToTag.
                items(state.tags) { tag ->
                    Text(tag, Modifier.fillMaxWidth().clickable { navToTag(tag) }.padding(16.dp),
                        style = MaterialTheme.typography.titleMedium)
                }
                // A sequence row shows its tag but navigates with its userId.
                items(state.sequences) { sequence ->
                    Text(sequence.tag, Modifier.fillMaxWidth().clickable { navToSequence(sequence.userId) }.padding(16.dp))
                }
            }
        }
        if (showBottomBar) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                TextButton(onClick = navToSearch) { Text("History") }
                TextButton(onClick = navToShadowWork) { Text("Shadow work") }
            }
        }
    }
}
