/*
 * Renders the journal-tag screen: the user's tags with usage counts, a bottom input for adding or
 * renaming a tag, and a delete confirmation dialog. TagsScreen.renderJournalScreen hands off to
 * JournalTagsScreen, which reads the TagViewModel's UI state on each recomposition and turns it
 * into plain values and callbacks for JournalTags. Every change goes back through
 * viewModel.uiState or view-model calls, so the view model's state is what the screen redraws
 * from. Editing a tag takes it out of the list and puts its name in the input, and createUserTag
 * then saves whatever the input holds.
 */
package app.ui.compat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewModelScope
import app.R
import app.data.models.UserTagEntity
import app.journal.SaveFeedbackCoroutine
import app.journal.TagViewModel
import app.journal.collectTagFlowCoroutine
import app.journal.state.UserTagWithHowManyTimesUsed
import app.onboarding2.closeHeader
import app.ui.PillButton
import app.ui3.ActionButton
import components.AppIconButton
import kotlinx.coroutines.launch
import support.SearchField

/**
 * The user's journal tags (UserTagsKey), in source form: the compiled form (CompatHelpersTags.kt,
 * renderJournalScreen and renderJournalTags) stays out of the build.
 */
object TagsScreen {
    /** Compiled form, as NavHostContent calls it: goBack leaves, navToPremium opens the paywall. */
    @JvmStatic
    fun renderJournalScreen(
        viewModel: TagViewModel,
        goBack: () -> Unit,
        navToPremium: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        // The composable lambda is run directly with the caller's composer and a changed value of
        // 0, so JournalTagsScreen composes inside the caller's composition.
        val content: @Composable () -> Unit = { JournalTagsScreen(viewModel, goBack, navToPremium) }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

/** Free users are limited to five tags. */
private const val FREE_TAG_LIMIT = 5

@Composable
private fun JournalTagsScreen(viewModel: TagViewModel, goBack: () -> Unit, navToPremium: () -> Unit) {
    // Keyed on the view model: the list once, then the premium flag as it changes (SyncCoroutine2).
    LaunchedEffect(viewModel) {
        // refreshTags runs each time the effect starts, which is on entering the composition or
        // when the view model instance changes, before the collector is launched.
        viewModel.refreshTags()
        // The collector runs in viewModelScope, not the effect's scope, so leaving this screen
        // does not cancel it; it ends only with the view model's scope.
        viewModel.viewModelScope.launch { collectTagFlowCoroutine(viewModel) }
    }
    // This snapshot drives rendering; the callbacks below call getUiState again when they run, so
    // each builds on the latest state rather than this copy.
    val state = viewModel.getUiState()
    // The dialog shows only when showDialog is set and a tag is selected.
    val selected = state.selectedUserTagEntity
    if (state.showDialog && selected != null) {
        // Dismissal flips showDialog; because the dialog shows only while it is true, the flip
        // always closes it, and selectedUserTagEntity is left unchanged.
        DeleteTagDialog(
            tag = selected,
            onConfirm = { viewModel.onTagSelected(selected) },
            onDismiss = { viewModel.uiState.value = viewModel.getUiState().let { it.copy(showDialog = !it.showDialog) } }
        )
    }
    // A null selectedTag means no tag is being edited and the button shows the add icon; once
    // updateUserTag sets it, the button shows the done icon.
    val editingTag = state.selectedTag
    JournalTags(
        userTags = state.listOfUserTags,
        onTagInputChange = { text ->
            // Input longer than 19 characters is dropped, so the field keeps its previous text.
            if (text.length <= 19) viewModel.uiState.value = viewModel.getUiState().copy(searchText = text)
        },
        tagInput = state.searchText,
        createUserTag = { viewModel.createUserTag() },
        deleteUserTag = { viewModel.onTagSelected(it) },
        updateUserTag = { tag ->
            // The edited tag leaves the list and its name goes into the field.
            val current = viewModel.getUiState()
            viewModel.uiState.value = current.copy(
                listOfUserTags = current.listOfUserTags.filter { it.userTagEntity != tag },
                searchText = tag.tag,
                selectedTag = tag
            )
        },
        isCreating = editingTag == null,
        isPremium = state.isPremium,
        navToPremium = navToPremium,
        navBack = goBack
    )
}

/**
 * Adds the trimmed input as a tag, or renames the tag being edited; an empty name, or one already
 * in the list (compared case-sensitively), is dropped and the input is left as it was.
 */
private fun TagViewModel.createUserTag() {
    // Trimming means "  work " is checked and saved as "work", and input of only spaces becomes
    // empty and is dropped.
    val name = getUiState().searchText.trim()
    // While a tag is being edited, updateUserTag has already removed it from listOfUserTags, so
    // saving it under its unchanged name still passes this check.
    if (name !in getUiState().listOfUserTags.map { it.userTagEntity.tag } && name.isNotEmpty()) {
        // The save runs in viewModelScope, outside the composition; nothing here clears the input
        // field.
        viewModelScope.launch { SaveFeedbackCoroutine(this@createUserTag, name) }
    }
}

@Composable
private fun JournalTags(
    userTags: List<UserTagWithHowManyTimesUsed>,
    onTagInputChange: (String) -> Unit,
    tagInput: String,
    createUserTag: () -> Unit,
    deleteUserTag: (UserTagWithHowManyTimesUsed) -> Unit,
    updateUserTag: (UserTagEntity) -> Unit,
    isCreating: Boolean,
    isPremium: Boolean,
    navToPremium: () -> Unit,
    navBack: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // remember keeps one FocusRequester across recompositions; the same instance is attached to
    // the input field and used by the edit action.
    val focusRequester = remember { FocusRequester() }
    // Example: four tags without premium gives true, five gives false; with premium it is true at
    // any count.
    val canAddTag = !(userTags.size >= FREE_TAG_LIMIT && !isPremium)
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Column {
            closeHeader(
                Modifier.padding(top = 10.dp, bottom = 5.dp).padding(horizontal = 4.dp).fillMaxWidth(),
                navBack,
                enabled = true,
                title = "Journal Tags"
            )
            if (userTags.isNotEmpty()) {
                // The bottom content padding lets the last rows scroll clear of the input row or
                // unlock button, which the Box draws over the list at its bottom edge.
                LazyColumn(Modifier.fillMaxWidth().imePadding(), contentPadding = PaddingValues(bottom = 44.dp)) {
                    items(userTags) { tag ->
                        TagRow(
                            tag,
                            onDelete = deleteUserTag,
                            onEdit = {
                                // The tag reaches the edit handler before focus moves to the field and
                                // the keyboard shows.
                                updateUserTag(it.userTagEntity)
                                focusRequester.requestFocus()
                                keyboardController?.show()
                            }
                        )
                    }
                }
            } else {
                // The empty message starts hidden and is shown by the effect, once per entry into the
                // empty state.
                var showEmpty by remember { mutableStateOf(false) }
                LaunchedEffect(true) { showEmpty = true }
                if (showEmpty) {
                    Box(Modifier.fillMaxSize().imePadding(), contentAlignment = Alignment.Center) {
                        Text(
                            "You currently don't have any journal tags.",
                            Modifier.padding(horizontal = 30.dp),
                            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
        // Five or more tags without premium replace the input row with an unlock button; premium
        // users always keep the input row.
        if (canAddTag) {
            // imePadding lifts the row above the on-screen keyboard while it is open.
            Row(
                Modifier.align(Alignment.BottomCenter).imePadding().padding(horizontal = 10.dp)
                    .padding(top = 6.dp, bottom = 10.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // focusRequester is attached here, so the edit action's requestFocus lands on this
                // field.
                SearchField(
                    Modifier.weight(1f).focusRequester(focusRequester),
                    tagInput,
                    onTagInputChange,
                    " Add journal tag",
                    {
                        // Clearing empties the input, then hides the keyboard and drops focus.
                        onTagInputChange("")
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    },
                    KeyboardActions(onDone = { createUserTag() })
                )
                Spacer(Modifier.width(10.dp))
                // The icon follows isCreating: add while no tag is being edited, done while one
                // is.
                AppIconButton(
                    iconRes = if (isCreating) R.drawable.ic_add else R.drawable.ic_done,
                    onClick = createUserTag,
                    contentDescription = null,
                    size = 26f
                )
            }
        } else {
            // This button only calls navToPremium; the tag list above stays in place.
            PillButton(
                Modifier.align(Alignment.BottomCenter).imePadding().padding(top = 6.dp).padding(horizontal = 10.dp),
                text = "Unlock additional tags",
                onClick = navToPremium
            )
        }
    }
}

/** One tag: how often it is used above its name, then delete and edit. */
@Composable
private fun TagRow(
    tag: UserTagWithHowManyTimesUsed,
    onDelete: (UserTagWithHowManyTimesUsed) -> Unit,
    onEdit: (UserTagWithHowManyTimesUsed) -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().padding(vertical = 15.dp).padding(start = 16.5.dp, end = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all width the icons and spacers leave, so a long name
        // takes more lines instead of pushing the icons off the row.
        Column(Modifier.weight(1f)) {
            Text(
                "${tag.timesUsed}",
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
            )
            Spacer(Modifier.size(10.dp))
            Text(tag.userTagEntity.tag, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.bodySmall)
        }
        Spacer(Modifier.size(15.dp))
        // Both icons pass the whole UserTagWithHowManyTimesUsed to their callback; the edit path
        // in JournalTags unwraps it to the entity.
        Icon(
            painterResource(R.drawable.outline_delete_24),
            "Delete User Tag",
            Modifier.size(25.dp).clickable { onDelete(tag) },
            tint = MaterialTheme.colorScheme.onBackground
        )
        Spacer(Modifier.size(15.dp))
        Icon(
            painterResource(R.drawable.round_edit_24),
            "Edit User Tag",
            Modifier.size(25.dp).clickable { onEdit(tag) },
            tint = MaterialTheme.colorScheme.onBackground
        )
    }
}

/** Asks before deleting a tag that journal entries use; confirm deletes it, No closes. */
@Composable
private fun DeleteTagDialog(tag: UserTagWithHowManyTimesUsed, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // onDismissRequest is the same onDismiss as the No button, so tapping outside the card or
    // pressing back closes the dialog the same way.
    Dialog(onDismissRequest = onDismiss) {
        Card(
            Modifier.padding(horizontal = 10.dp),
            shape = MaterialTheme.shapes.medium,
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background)
        ) {
            Column(Modifier.padding(15.dp)) {
                // Only exactly 1 is singular.
                val noun = if (tag.timesUsed == 1) "entry" else "entries"
                // Example: a tag used 0 times reads "0 journal entries", one used once reads "1
                // journal entry".
                Text(
                    "Are you sure you want to delete ${tag.userTagEntity.tag}, it is connected to ${tag.timesUsed} journal $noun.",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(Modifier.size(20.dp))
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(15.dp)) {
                    // Weights 2 and 1 give the delete button two thirds of the width left after
                    // the 15 dp gap.
                    ActionButton(
                        Modifier.weight(2f),
                        contentColor = MaterialTheme.colorScheme.background,
                        containerColor = MaterialTheme.colorScheme.primary,
                        text = "Delete " + tag.userTagEntity.tag,
                        onClick = onConfirm
                    )
                    // No passes no colours, so only the delete button is given the primary
                    // container colour.
                    ActionButton(Modifier.weight(1f), text = "No", onClick = onDismiss)
                }
            }
        }
    }
}
