package app.helpers

import android.database.sqlite.SQLiteConstraintException
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.R
import app.compose.util.screenViewModel
import app.components.ActionButton
import app.followup.JournalFieldUpdater
import app.followup.KeyboardActionHandler
import app.followup.StateUpdater
import app.journal.LoadAndPublish
import app.journal.SessionViewModel
import app.journal.effect.EntrySavedEffect
import app.journal.state.CollectionState
import app.data.models.TagEntity
import kotlinx.coroutines.launch
import models.CollectionColorSet

/**
 * The collection editor (navigation key CollectionKey) in source form; the compiled form,
 * AppHelpers.CollectionEditorScreen (AppHelpersCollection.kt), stays out of the build.
 */
object CollectionEditor {
    /**
     * Compiled form, as NavHostContent calls it. A null viewModel is taken from the app's factory;
     * navToAddPrompt opens AddPrompt for a collection's name; navBack is not used by the screen
     * (back presses while a collection is open return to the list); tag is the key's collection.
     * adjustColors (NavHostContent's flag) is not used: the compiled form hands it to the colour
     * cells, which then change each colour through a library helper (U3.a_2.J) not identified here.
     */
    @JvmStatic
    fun CollectionEditorScreen(
        viewModel: SessionViewModel?,
        navToAddPrompt: (String?) -> Unit,
        navBack: () -> Unit,
        tag: String?,
        adjustColors: Boolean,
        composer: Composer,
        changed: Int
    ) {
        val screen: @Composable () -> Unit = {
            CollectionEditorContent(screenViewModel(viewModel, SessionViewModel::class.java), navToAddPrompt)
        }
        @Suppress("UNCHECKED_CAST")
        (screen as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

/**
 * The list of collections until one is loaded into uiState.newTag, then the editor form: the name
 * (new collections only), description, hint and colour, "Create/Update Collection" and, when
 * editing, the two-step delete.
 */
@Composable
private fun CollectionEditorContent(
    vm: SessionViewModel,
    navToAddPrompt: (String?) -> Unit,
) {
    val uiState = vm.getHistoryState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // A saved or deleted collection (the view model's events) takes the screen back to the list.
    LaunchedEffect(lifecycleOwner.lifecycle) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            vm.eventFlow.collect { StateUpdater(vm, 0).invoke() }
        }
    }
    val isEditing = uiState.editCollection
    BackHandler(enabled = uiState.newTag != null || isEditing) { StateUpdater(vm, 0).invoke() }
    val loaded = uiState.newTag
    if (loaded == null) {
        LaunchedEffect(true) { vm.viewModelScope.launch(block = LoadAndPublish(vm, null)) }
        LazyColumn(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background, RectangleShape)) {
            item {
                ClickableLabel(
                    modifier = Modifier.padding(horizontal = 10.dp).padding(vertical = 10.dp),
                    onClick = { StateUpdater(vm, 3).invoke() },
                    text = "Create a New Collection",
                )
            }
            // The loaded collections (CollectionState.listOfTags, as LoadAndPublish reads them), by name;
            // the ones the user made can be opened for editing (CollectionHeader).
            items(uiState.listOfTags) { collection ->
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(collection.tag, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.bodySmall)
                    if (collection.userGenerated) {
                        ActionButton(
                            Modifier.clickable { vm.editCollection(collection) }, "Edit Collection Information",
                            R.drawable.round_edit_24, 23.dp, MaterialTheme.colorScheme.onBackground
                        )
                    }
                }
            }
            item { AddButton(onAddClick = navToAddPrompt, color = MaterialTheme.colorScheme.primaryContainer) }
        }
        return
    }
    val colors = MaterialTheme.colorScheme
    Column(Modifier.fillMaxSize().background(colors.background, RectangleShape)) {
        // One requester: on the name field when creating, on the description when editing.
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        LaunchedEffect(true) { focusRequester.requestFocus() }
        Column {
            if (!isEditing) {
                EditorCaption("Choose carefully, you can't change collection name.")
                CollectionField(
                    Modifier.padding(horizontal = 10.dp).padding(top = 5.dp, bottom = 15.dp).fillMaxWidth()
                        .focusRequester(focusRequester),
                    loaded.tag, loaded.color, JournalFieldUpdater(vm, 3), " Collection Name", KeyboardActionHandler(focusManager, 4)
                )
            } else {
                EditorTopBar(
                    Modifier.padding(top = 5.dp, bottom = 10.dp),
                    onCancel = { StateUpdater(vm, 2).invoke() },
                    onAddPrompt = { navToAddPrompt(loaded.tag) },
                    title = loaded.tag,
                )
            }
            // An error takes the description's place, in the error colour.
            val error = uiState.error
            EditorCaption(
                error ?: "One line description about collection.",
                if (error != null) colors.error else colors.onBackground.copy(alpha = 0.6f)
            )
            val fieldModifier = Modifier.padding(horizontal = 10.dp).padding(bottom = 15.dp).fillMaxWidth()
            CollectionField(
                if (isEditing) fieldModifier.focusRequester(focusRequester) else fieldModifier,
                loaded.description, loaded.color, JournalFieldUpdater(vm, 0), " Description", KeyboardActionHandler(focusManager, 2)
            )
            EditorCaption("Text you see under prompt. You can leave it empty.")
            CollectionField(
                fieldModifier, loaded.promptHint ?: "", loaded.color, JournalFieldUpdater(vm, 1), " Hint",
                KeyboardActionHandler(focusManager, 3)
            )
            EditorCaption("Select the color for collection")
            ColorSelector(JournalFieldUpdater(vm, 2), uiState.selectedColor)
            Spacer(Modifier.weight(1f))
            Column {
                ClickableLabel(
                    Modifier.padding(horizontal = 10.dp),
                    if (isEditing) "Update Collection" else "Create Collection",
                    textColor = colors.background,
                    bgColor = colors.primary,
                    onClick = { vm.viewModelScope.launch { vm.saveCollection(uiState) } },
                )
                if (isEditing) {
                    // The first press asks "Are You Sure?"; the second deletes.
                    val confirmDelete = uiState.areYouSure
                    ClickableLabel(
                        Modifier.padding(horizontal = 10.dp),
                        if (confirmDelete) "Are You Sure?" else "Delete " + loaded.tag,
                        textColor = if (confirmDelete) colors.background else colors.onBackground,
                        bgColor = if (confirmDelete) colors.error else colors.secondaryContainer,
                        borderWidth = if (confirmDelete) 0.dp else 0.5.dp,
                        onClick = { StateUpdater(vm, 1).invoke() },
                    )
                }
            }
        }
    }
}

/**
 * The save: the loaded collection with the picked colour, inserted when new (made by the user) and
 * updated when editing; then EntrySavedEffect takes the screen back to the list. A blank name or a
 * name already taken is reported in the state's error instead.
 */
private suspend fun SessionViewModel.saveCollection(state: CollectionState) {
    val collection = state.newTag ?: return
    if (collection.tag.isBlank()) {
        historyState.value = getHistoryState().copy(error = "Collection name can't be empty.")
        return
    }
    val saved = collection.copy(color = state.selectedColor?.key ?: collection.color)
    if (state.editCollection) {
        repository.updateCollection(saved)
    } else {
        try {
            repository.insertCollection(saved.copy(userGenerated = true))
        } catch (e: SQLiteConstraintException) {
            historyState.value = getHistoryState().copy(error = "A collection with this name already exists.")
            return
        }
    }
    eventChannel.send(EntrySavedEffect)
}

/**
 * Opens a collection in the editor (followup ModelUpdateFunction0, mode 1): the picked colour is
 * the set whose key is the collection's colour, none when no set matches.
 */
private fun SessionViewModel.editCollection(collection: TagEntity) {
    val match = CollectionColorSet.entries.firstOrNull { collection.color != null && it.key == collection.color }
    historyState.value = getHistoryState().copy(newTag = collection, selectedColor = match, editCollection = true)
}

/** A full-width bordered label that acts as a button (the editor's save and delete). */
@Composable
fun ClickableLabel(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = MaterialTheme.colorScheme.onBackground,
    bgColor: Color = MaterialTheme.colorScheme.secondaryContainer,
    borderWidth: Dp = 0.5.dp,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    onClick: () -> Unit,
) {
    Surface(
        modifier.fillMaxWidth().clickable(onClick = onClick).padding(bottom = 10.dp),
        shape = MaterialTheme.shapes.medium,
        color = bgColor,
        border = BorderStroke(borderWidth, MaterialTheme.colorScheme.onBackground.copy(alpha = 0.07f)),
    ) {
        Text(text, Modifier.padding(vertical = 12.dp), color = textColor, textAlign = TextAlign.Center, style = style)
    }
}

/** The list's last item: a bordered plus that opens AddPrompt with no collection. */
@Composable
private fun AddButton(onAddClick: (String?) -> Unit, color: Color) {
    Surface(
        Modifier.fillMaxWidth().padding(start = 10.dp, end = 10.dp, bottom = 15.dp),
        shape = MaterialTheme.shapes.large,
        color = color,
        border = BorderStroke(0.6.dp, MaterialTheme.colorScheme.onBackground.copy(alpha = 0.04f)),
    ) {
        Box(Modifier.clickable { onAddClick(null) }.padding(12.dp), contentAlignment = Alignment.Center) {
            ActionButton(contentDescription = "Add Prompt", iconRes = R.drawable.ic_add, size = 25.5.dp)
        }
    }
}

/** The editing header: cancel, the collection's name, and a plus that adds a prompt to it. */
@Composable
private fun EditorTopBar(modifier: Modifier, onCancel: () -> Unit, onAddPrompt: () -> Unit, title: String) {
    val tint = MaterialTheme.colorScheme.onBackground
    Row(
        modifier.fillMaxWidth().padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ActionButton(Modifier.clickable(onClick = onCancel), "Cancel", R.drawable.ic_close, 25.dp, tint)
        Text(title, color = tint, style = MaterialTheme.typography.titleMedium)
        ActionButton(Modifier.clickable(onClick = onAddPrompt), "Add Prompt To Collection", R.drawable.ic_add, 30.5.dp, tint)
    }
}

/** A caption above a field. */
@Composable
private fun EditorCaption(text: String, color: Color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f)) {
    Text(
        text,
        Modifier.padding(horizontal = 15.dp).padding(bottom = 7.dp),
        color = color,
        style = MaterialTheme.typography.bodySmall,
    )
}

/** A text field of the form; a collection's colour (packed, may be null) marks the focused border. */
@Composable
private fun CollectionField(
    modifier: Modifier,
    value: String,
    color: Long?,
    onValueChange: (String) -> Unit,
    placeholder: String,
    onAction: (KeyboardActionScope) -> Unit,
) {
    OutlinedTextField(
        value,
        onValueChange,
        modifier,
        placeholder = { Text(placeholder) },
        keyboardActions = KeyboardActions(onAction, onAction, onAction, onAction, onAction, onAction),
        colors = if (color != null) {
            OutlinedTextFieldDefaults.colors(focusedBorderColor = Color(color.toULong()))
        } else {
            OutlinedTextFieldDefaults.colors()
        },
    )
}

/** One cell per CollectionColorSet, in the enum's order; the picked one is ringed. */
@Composable
private fun ColorSelector(onSelect: (CollectionColorSet) -> Unit, current: CollectionColorSet?) {
    val ring = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.8f)
    LazyRow(
        Modifier.padding(bottom = 15.dp),
        contentPadding = PaddingValues(horizontal = 2.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items(CollectionColorSet.entries) { colorSet ->
            val cell = Modifier.size(30.dp).clip(CircleShape).background(colorSet.color).clickable { onSelect(colorSet) }
            Box(if (colorSet == current) cell.border(2.dp, ring, CircleShape) else cell)
        }
    }
}
