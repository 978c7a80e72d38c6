/*
 * Shows one journal entry for reading and editing. It loads the entry by id into the
 * ListViewModel's state, lets the text be edited and saved once it differs from what was loaded,
 * and can request AI follow-up questions whose reply or error shows below. ResponseScreen runs the
 * composable body on the composer it is handed, passing 0 as the changed flags.
 */
package app.compose.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.journal.ListViewModel
import app.journal.state.ScreenMode
import kotlinx.coroutines.launch

/**
 * Compiled form, as NavHostContent calls it (followup ScreenWrapper is its restart): one entry
 * (ItemIdKey) to read and edit.
 */
fun ResponseScreen(viewModel: ListViewModel, id: Int, navBack: () -> Unit, composer: Composer, changed: Int) {
    // The body is wrapped in a composable lambda so that it can be invoked as a Function2 taking
    // the explicit composer.
    val content: @Composable () -> Unit = { ResponseScreenBody(viewModel, id, navBack) }
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

@Composable
private fun ResponseScreenBody(viewModel: ListViewModel, id: Int, navBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    // Keyed on id, so the load runs again when another entry is shown; when no journal has that
    // id, the state is left unchanged.
    LaunchedEffect(id) {
        // Finds the entry by scanning every journal with its prompt and taking the first whose
        // entry id matches.
        val found = viewModel.journalRepository.getAllJournals().firstOrNull { it.journalEntry.id == id }
        if (found != null) {
            // noChangeEntry is set to the loaded text, so the Save button starts disabled.
            viewModel.setState(viewModel.state.copy(
                prompt = found.prompt,
                journalEntryEntity = found.journalEntry,
                noChangeEntry = found.journalEntry.entry,
                isLoading = false
            ))
        }
    }
    val state = viewModel.state
    Column(Modifier.fillMaxSize().padding(8.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = navBack) { Text("Back") }
            // The date comes from whatever entity the state holds, so it shows even while loading.
            Text(state.journalEntryEntity.date.toLocalDate().toString(), style = MaterialTheme.typography.labelLarge)
        }
        // While loading, only the back row, the date and a spinner show; return@Column ends the
        // column body early.
        if (viewModel.isLoading()) {
            CircularProgressIndicator(Modifier.padding(16.dp))
            return@Column
        }
        state.prompt?.let { Text(it.prompt, Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.titleMedium) }
        // Each keystroke copies the raw text into the state; trimming happens only when saving.
        OutlinedTextField(
            value = state.journalEntryEntity.entry,
            onValueChange = { viewModel.setState(viewModel.state.copy(journalEntryEntity = viewModel.state.journalEntryEntity.copy(entry = it))) },
            modifier = Modifier.fillMaxWidth().weight(1f)
        )
        // Saved only when the text differs from what was loaded; the trimmed text is stored.
        Button(
            enabled = state.journalEntryEntity.entry != state.noChangeEntry,
            onClick = {
                val entry = viewModel.state.journalEntryEntity.copy(entry = viewModel.state.journalEntryEntity.entry.trim())
                scope.launch {
                    // The save runs in the scope tied to this composition.
                    viewModel.journalRepository.insertJournal(entry, emptyList())
                    // The trimmed text becomes both the shown text and the baseline, so Save
                    // disables until the next edit; for example, "hi there  " is stored and shown
                    // as "hi there".
                    viewModel.setState(viewModel.state.copy(journalEntryEntity = entry, noChangeEntry = entry.entry))
                }
            }
        ) { Text("Save") }
        // The AI reflection on the entry, within the daily limits of ListViewModel.requestReflection;
        // the reply, or the error, shows below.
        val prediction = viewModel.prediction
        // The button is enabled only while the prediction's boltState is ACTIVE.
        TextButton(onClick = viewModel::requestReflection, enabled = prediction.boltState == ScreenMode.ACTIVE) {
            Text("Get Follow Up Questions")
        }
        prediction.prediction?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        prediction.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}
