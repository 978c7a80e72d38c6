/*
 * Shows the journal history with search, tag filters and deletion. All state lives in
 * viewModel.homeState, and every write copies from getHomeState() so other fields are kept. Typing
 * stores the query and launches FilterItemsByQuery, and a chip selects or clears a tag through
 * selectTag. Rows open the entry or its sequence. Delete only stores deleteId, which brings up a
 * confirm dialog; confirming clears deleteId and launches deleteEntryAndRefresh.
 */
package app.shadowjournal.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.followup.ForwardingFunction2Pair
import app.journal.FilterItemsByQuery
import app.journal.HomeViewModel
import app.journal.deleteEntryAndRefresh
import app.journal.selectTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The history and search screen (SearchKey). */
object ChannelFactory {
    /** Compiled form, as NavHostContent and ForwardingFunction2Pair call it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun HomeContent(
        viewModel: HomeViewModel,
        navToMain: () -> Unit,
        navToEntry: (Int) -> Unit,
        navToSettings: () -> Unit,
        navToShadowWork: () -> Unit,
        navToSequence: (Int) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        // Opens a restart group with a fixed key. endRestartGroup closes it, and updateScope hands
        // it the lambda that reruns the screen with the same arguments when it is invalidated.
        val c = composer.startRestartGroup(1460593712)
        val content: @Composable () -> Unit = {
            HistoryScreen(viewModel, navToMain, navToEntry, navToSettings, navToShadowWork, navToSequence)
        }
        (content as Function2<Composer, Int, Unit>).invoke(c, 0)
        // Recomposed with the same arguments through followup ForwardingFunction2Pair.
        c.endRestartGroup()?.updateScope(
            ForwardingFunction2Pair(viewModel, navToMain, navToEntry, navToSettings, navToShadowWork, navToSequence, changed) as Function2<Composer, Int, Unit>)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun HistoryScreen(
    viewModel: HomeViewModel,
    navToMain: () -> Unit,
    navToEntry: (Int) -> Unit,
    navToSettings: () -> Unit,
    navToShadowWork: () -> Unit,
    navToSequence: (Int) -> Unit,
) {
    // Keyed on Unit, so it runs once each time the screen enters composition; loadDataIfNeeded
    // decides whether to load.
    LaunchedEffect(Unit) { viewModel.loadDataIfNeeded() }
    // A snapshot for this composition; the chip and row click lambdas read it.
    val state = viewModel.getHomeState()
    Column(Modifier.fillMaxSize().padding(8.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = navToMain) { Text("Journal") }
            TextButton(onClick = navToShadowWork) { Text("Shadow work") }
            TextButton(onClick = navToSettings) { Text("Settings") }
        }
        // The query is stored first so the field echoes the typing at once. Filtering then runs in
        // viewModelScope, which outlives this screen.
        OutlinedTextField(
            value = state.searchText,
            onValueChange = { query ->
                viewModel.homeState.value = viewModel.getHomeState().copy(searchText = query)
                viewModel.viewModelScope.launch(block = FilterItemsByQuery(viewModel, query, null) as suspend CoroutineScope.() -> Unit)
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Search") }
        )
        LazyRow {
            // A chip is selected when it equals selectedUserTag. Tapping the selected chip clears
            // the filter with null, and tapping another chip selects that one.
            items(state.listOfUserTags) { userTag ->
                val selected = state.selectedUserTag == userTag
                FilterChip(
                    selected = selected,
                    onClick = { viewModel.viewModelScope.launch { viewModel.selectTag(if (selected) null else userTag) } },
                    label = { Text(userTag.tag) },
                    modifier = Modifier.padding(end = 4.dp)
                )
            }
        }
        // An empty journal takes priority. Otherwise an empty result names the query kept in
        // searchTextForEmptyList, so typing "x" with no match shows: No entries found for "x".
        if (state.isJournalListEmpty) {
            Text("No journal entries yet", Modifier.padding(16.dp))
        } else if (state.entryList.isEmpty()) {
            Text("No entries found for \"${state.searchTextForEmptyList}\"", Modifier.padding(16.dp))
        }
        LazyColumn(Modifier.weight(1f)) {
            items(state.entryList) { item ->
                val entry = item.tag.journalEntry
                // Tapping the entry opens it by its id.
                Column(Modifier.fillMaxWidth().clickable { navToEntry(entry.id) }.padding(vertical = 8.dp)) {
                    Text(entry.date.toLocalDate().toString(), style = MaterialTheme.typography.labelMedium)
                    item.promptObj?.let { Text(it.prompt, style = MaterialTheme.typography.titleSmall) }
                    Text(item.title, maxLines = 3)
                    Row {
                        // Only entries written in a sequence get this button.
                        entry.sequenceInputId?.let { sequenceId ->
                            TextButton(onClick = { navToSequence(sequenceId) }) { Text("Open sequence") }
                        }
                        // Only marks the entry, and the dialog below does the asking.
                        TextButton(onClick = { viewModel.homeState.value = viewModel.getHomeState().copy(deleteId = entry.id) }) {
                            Text("Delete")
                        }
                    }
                }
            }
        }
    }
    // Deleting asks first.
    val deleteId = state.deleteId
    // Drawn after the Column, so it overlays the whole screen while deleteId is set.
    if (deleteId != null) {
        // Shared by tapping outside, the "go back" button and the confirm action.
        val dismiss = { viewModel.homeState.value = viewModel.getHomeState().copy(deleteId = null) }
        // Confirming closes the dialog first. The delete coroutine still gets the id, because
        // deleteId was captured before homeState was reset.
        AlertDialog(
            onDismissRequest = dismiss,
            text = { Text("Are you sure you want to delete this journal entry?") },
            dismissButton = { TextButton(onClick = dismiss) { Text("go back") } },
            confirmButton = {
                TextButton(onClick = {
                    dismiss()
                    viewModel.viewModelScope.launch { viewModel.deleteEntryAndRefresh(deleteId) }
                }) { Text("delete journal entry") }
            }
        )
    }
}
