/*
 * Shows the writing screen for one tag. When the tag is first shown, it waits until the view model
 * has filled tagWithPrompts. It then loads the tag's own prompts from the repository, stores them
 * in uiState and starts an entry on the prompt that pickRandomQuestion returns. Each recomposition
 * reads uiState, and every user action goes back as a FollowUpEvent through viewModel.onEvent.
 * showPrompts switches between a searchable prompt list and the editor with tag chips, Save and
 * the follow-up questions, which read the separate screenState.
 */
package app.question

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first
import relation.QuestionSet
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.journal.FollowUpViewModel
import app.journal.event.FollowUpEvent
import app.journal.state.ScreenMode
import ui.StatusStyle

/** The TagKey screen: writing an entry on a prompt, with the prompts of the tag to choose from. */
object QuestionPicker {
    /** Compiled form, as NavHostContent and ActionDispatchLambda call it. */
    @JvmStatic
    fun show(
        viewModel: FollowUpViewModel,
        tag: String,
        navBack: () -> Unit,
        showBottomBar: Boolean,
        navToAddPrompt: (String) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        // Runs the screen on the caller's composer with 0 as its changed flags, so the screen
        // takes part in the caller's composition.
        val content: @Composable () -> Unit = { WritingScreen(viewModel, tag, navBack, navToAddPrompt) }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

@Composable
private fun WritingScreen(
    viewModel: FollowUpViewModel,
    tag: String,
    navBack: () -> Unit,
    navToAddPrompt: (String) -> Unit,
) {
    // The view model loads every prompt; once it has, this screen keeps the tag's own prompts and
    // starts an entry on one of them.
    LaunchedEffect(tag) {
        // Suspends until tagWithPrompts turns non-null, so the tag's prompts written below come
        // after the view model's own load instead of before it.
        snapshotFlow { viewModel.uiState.tagWithPrompts }.first { it != null }
        val prompts = viewModel.repository.getPromptsByTag(tag)
        // For a tag with no prompts, uiState stays as the view model left it and no entry is
        // started.
        if (prompts.isNotEmpty()) {
            // promptsForSearch gets the same list, so the search list opens unfiltered on exactly
            // this tag's prompts.
            viewModel.uiState = viewModel.uiState.copy(tag = tag, tagWithPrompts = QuestionSet(prompts), promptsForSearch = prompts)
            viewModel.onEvent(FollowUpEvent.StartFollowUpEvent(viewModel.pickRandomQuestion(prompts)))
        }
    }
    // Read once per composition, so click lambdas act on this snapshot; for example, the toggle
    // below sends Hide only if showPrompts was true when this frame was built.
    val state = viewModel.uiState
    Column(Modifier.fillMaxSize().padding(8.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = navBack) { Text("Back") }
            Text(tag, style = MaterialTheme.typography.titleLarge)
            TextButton(onClick = { navToAddPrompt(tag) }) { Text("Add prompt") }
        }
        // The spinner shows only while loading with no prompts set; once tagWithPrompts is set,
        // the screen draws even if isLoading is still true.
        if (state.isLoading && state.tagWithPrompts == null) {
            CircularProgressIndicator(Modifier.padding(16.dp))
            return@Column
        }
        val prompt = state.prompt
        // With no current prompt the heading reads "No prompt".
        Text(prompt?.prompt ?: "No prompt", Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.titleMedium)
        // The description needs both the visibility flag and a non-null text.
        if (state.descriptionVisibility && prompt?.description != null) {
            Text(prompt.description, style = MaterialTheme.typography.bodyMedium)
        }
        TextButton(onClick = {
            viewModel.onEvent(if (state.showPrompts) FollowUpEvent.HidePromptDialogEvent else FollowUpEvent.ShowPromptDialogEvent)
        }) { Text("Choose another prompt") }
        if (state.showPrompts) {
            OutlinedTextField(
                value = state.search,
                onValueChange = { viewModel.onEvent(FollowUpEvent.SearchEvent(it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Search prompts") }
            )
            // weight(1f) gives the list all the height left under the search field.
            LazyColumn(Modifier.weight(1f)) {
                // Tapping a prompt's text sends it as the selection, and the heart beside it sends
                // PromptEditEvent for the same item.
                items(state.promptsForSearch) { item ->
                    Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                        Text(item.prompt, Modifier.weight(1f).clickable {
                            viewModel.onEvent(FollowUpEvent.PromptSelectedEvent(item))
                        }.padding(12.dp))
                        // The prompt's heart (TagListItemContent): dimmed unless favourite; a tap toggles it.
                        Icon(Icons.Filled.Favorite, "Favorite",
                            Modifier.size(25.dp).clickable { viewModel.onEvent(FollowUpEvent.PromptEditEvent(item)) },
                            tint = MaterialTheme.colorScheme.onBackground.copy(alpha = if (item.isFavorite) 1.0f else 0.15f))
                    }
                }
            }
        } else {
            // Takes the free height above the chips and the Save row.
            OutlinedTextField(
                value = state.journalEntry,
                onValueChange = { viewModel.onEvent(FollowUpEvent.TextChangedEvent(it)) },
                modifier = Modifier.fillMaxWidth().weight(1f),
                placeholder = { Text("Write here") }
            )
            Row {
                // Each chip shows whether the entry is filed under that tag and toggles it by the
                // tag's userId.
                state.listOfUserTags.forEach { userTag ->
                    FilterChip(
                        selected = userTag.journalInThisTag,
                        onClick = { viewModel.onEvent(FollowUpEvent.ToggleTagEvent(userTag.userTag.userId)) },
                        label = { Text(userTag.userTag.tag) },
                        modifier = Modifier.padding(end = 4.dp)
                    )
                }
            }
            Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                Button(onClick = { viewModel.onEvent(FollowUpEvent.SubmitEvent) }) { Text("Save") }
                // Both Saved and Flagged show the same label, and any other status shows none.
                if (state.savedEntry == StatusStyle.Saved || state.savedEntry == StatusStyle.Flagged) {
                    Text("Saved", Modifier.padding(start = 8.dp))
                }
            }
            // The follow-up questions (AnimatedVisibilityContent kind 0): AskFollowUpEvent, whose daily
            // limits are the view model's; the reply, or the error, shows below.
            val prediction = viewModel.screenState
            // Needs a non-blank entry, so text that is only whitespace keeps it disabled, and
            // boltState must be ACTIVE.
            TextButton(
                onClick = { viewModel.onEvent(FollowUpEvent.AskFollowUpEvent) },
                enabled = state.journalEntry.isNotBlank() && prediction.boltState == ScreenMode.ACTIVE
            ) { Text("Get Follow Up Questions") }
            // The reply and the error are each drawn only when non-null, so both can show at once.
            prediction.prediction?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            prediction.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
    }
}
