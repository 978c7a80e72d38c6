/*
 * Holds two screens. One is the static greeting that opens the onboarding. The other shows a
 * stored sequence session: HomeScreen resolves the ContentViewModel and runs SequenceContent on
 * the caller's composer. On entry, SequenceContent loads the session's pack and entries into
 * contentState. It renders from that state, and it leaves through onBack once contentState.navBack
 * turns true.
 */
package app.shadowjournal.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.compose.util.screenViewModel
import app.journal.ContentViewModel
import app.ui3.ActionButton
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui3.PrimaryButton

/** Onboarding page 0: the greeting; onClick starts the questions. */
@Composable
fun WelcomeScreen(onClick: () -> Unit) {
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one under the texts split the free height equally, which centres the
        // texts and pushes the button to the bottom.
        Spacer(Modifier.weight(1f))
        Text("Welcome to Shadow Work Journal Prompts", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
        Spacer(Modifier.height(12.dp))
        Text("A few questions, and your journal is set up for you.", color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f), textAlign = TextAlign.Center)
        Spacer(Modifier.weight(1f))
        PrimaryButton(Modifier.fillMaxWidth(), text = "Get Started", onClick = onClick)
    }
}

/**
 * A stored sequence (navigation key IndexKey), in compiled form as NavHostContent and
 * ParamActionBinder call it: index is the session's id in sequenceInput; it shows the session's
 * pack and the entries written in it. onOpen(packId) writes on in the pack; onBack leaves.
 * viewModel null takes the one the app's factory keeps.
 */
fun HomeScreen(index: Int, viewModel: ContentViewModel?, onOpen: (Int) -> Unit, onBack: () -> Unit, composer: Composer, changed: Int) {
    // Runs on the caller's composer with 0 as the changed flags.
    val screen: @Composable () -> Unit = { SequenceContent(index, screenViewModel(viewModel, ContentViewModel::class.java), onOpen, onBack) }
    @Suppress("UNCHECKED_CAST")
    (screen as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

@Composable
private fun SequenceContent(index: Int, viewModel: ContentViewModel, onOpen: (Int) -> Unit, onBack: () -> Unit) {
    // A snapshot for this composition, which the Continue click also reads.
    val state = viewModel.contentState.value
    // The session's pack, and the entries written in the session.
    LaunchedEffect(index) {
        // Two lookups: the session at index gives its sequenceId, and that id gives the pack
        // stored as sequence. A null result ends the effect and leaves contentState unchanged.
        val pack = viewModel.repository.getSequenceInputById(viewModel.repository.getSequenceInput(index).sequenceId) ?: return@LaunchedEffect
        // Reads every journal and keeps those whose sequenceInputId equals index.
        val entries = viewModel.repository.getAllJournals().filter { it.journalEntry.sequenceInputId == index }
        // Copies from getContentState(), so other fields changed meanwhile are kept.
        viewModel.contentState.value = viewModel.getContentState().copy(sequence = pack, listOfEntries = entries)
    }
    // Keyed on navBack, so it runs on entry and on each change.
    LaunchedEffect(state.navBack) {
        if (state.navBack) onBack()
    }
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(15.dp)) {
        ActionButton(text = "Back", onClick = onBack)
        Text(state.sequence.packName, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.headlineSmall)
        LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            items(state.listOfEntries) { entry ->
                Column {
                    // An entry without a prompt gets an empty heading.
                    Text(entry.prompt?.prompt.orEmpty(), color = MaterialTheme.colorScheme.onBackground, fontWeight = FontWeight.Bold)
                    Text(entry.journalEntry.entry, color = MaterialTheme.colorScheme.onBackground)
                }
            }
        }
        // Before the load finishes, packId is whatever contentState held before.
        PrimaryButton(Modifier.fillMaxWidth(), text = "Continue", onClick = { onOpen(state.sequence.packId) })
    }
}
