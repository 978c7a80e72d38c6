/*
 * Draws the guided writing page from values its callers pass in: the prompt above, the page's text
 * field, a bar of navigation and follow-up buttons, and cards for the follow-up's progress, hint
 * and error. Taps go back out through callbacks, except in ErrorCard and Suggestions, which read
 * and change ReadingViewModel directly. Tag chips report their position in the list they were
 * drawn from, so toggleSelection and the dialog's onTagClick act on the right tag only while that
 * order matches the caller's list.
 */
package app.journal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.models.PromptEntity
import app.journal.state.InputPackState
import app.journal.state.ScreenMode
import app.journal.state.UserTagWithBoolean

/** The page's prompt as its title, with the prompt's description while displayMode is on. */
@Composable
fun PromptHeader(text: String, prompt: PromptEntity, displayMode: Boolean, onClick: () -> Unit, hasHint: Boolean) {
    // The click is on the whole column, so a tap on the title or on the description below it calls
    // onClick.
    Column(Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 10.dp).clickable { onClick() }) {
        Text(prompt.prompt, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.titleLarge)
        val description = prompt.description
        // The description shows only when displayMode is on and the prompt has one; if either is
        // missing, just the title is drawn.
        if (displayMode && description != null) {
            Text(
                description,
                modifier = Modifier.padding(top = 6.dp),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/** Under the last page written: the follow-up question asked on it, if any. */
@Composable
fun PromptFooter(hint: String?, prompt: PromptEntity) {
    // With no hint nothing is drawn; the trailing newline leaves a blank line under the question.
    if (hint != null) {
        Text(
            text = hint + "\n",
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
        )
    }
}

/** The page's text field, with its placeholder while empty; key resets it for each page. */
@Composable
fun JournalTextField(
    modifier: Modifier,
    value: String,
    key: Int,
    onValueChange: (String) -> Unit,
    readOnly: Boolean,
    placeholder: String,
    textStyle: TextStyle?,
    focusRequester: FocusRequester?
) {
    // A new key drops everything Compose remembered inside this block, so a page change starts the
    // field afresh, with its cursor and selection reset, even when the new value equals the old
    // one.
    key(key) {
        // A null textStyle falls back to bodyLarge in onBackground; the placeholder below reuses
        // the same style so it lines up with typed text.
        val style = textStyle ?: MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onBackground)
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = if (focusRequester != null) modifier.focusRequester(focusRequester) else modifier,
            readOnly = readOnly,
            textStyle = style,
            cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
            decorationBox = { inner ->
                Box {
                    // The placeholder is drawn before inner(), so the field and its cursor sit on
                    // top of it, and it goes as soon as the value has any character.
                    if (value.isEmpty()) {
                        Text(placeholder, style = style, color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f))
                    }
                    inner()
                }
            }
        )
    }
}

/** Shown while the chat service writes the follow-up question. */
@Composable
fun PredictionsLoading(pack: InputPackState) {
    // The bar is given no progress value, so it animates indeterminately for as long as the caller
    // keeps this shown.
    Column(Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 6.dp)) {
        Text(
            "Thinking of a follow-up question...",
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
            style = MaterialTheme.typography.bodySmall
        )
        LinearProgressIndicator(Modifier.fillMaxWidth().padding(top = 4.dp))
    }
}

/** How the pack works, until the user has written one; dismissable. */
@Composable
fun HintCard(onDismiss: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 6.dp)) {
        // The text takes all the width the OK button leaves through weight, so a long hint wraps
        // instead of pushing the button off.
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                "Write on each prompt, then go to the next one. Tap ⚡ for a follow-up question on what you wrote.",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodySmall
            )
            TextButton(onClick = onDismiss) { Text("OK") }
        }
    }
}

/** The follow-up error (quota or service), until it is cleared. */
@Composable
fun ErrorCard(viewModel: ReadingViewModel) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 6.dp)) {
        // Reading the page state here makes the card redraw when it changes; a null message is
        // drawn as an empty string.
        Text(
            viewModel.getPageState().errorMessage.orEmpty(),
            modifier = Modifier.padding(12.dp),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * The bar under the page: back (or the previous prompt), the keyboard, the follow-up bolt (while
 * the page has text and no question is pending) and next (a checkmark on the last prompt: save all).
 */
@Composable
fun InputBar(
    text: String,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    onBack: () -> Unit,
    onShowKeyboard: () -> Unit,
    onHideKeyboard: () -> Unit,
    imeVisible: Boolean,
    index: Int,
    lastIndex: Int,
    boltState: ScreenMode,
    onPredict: () -> Unit
) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // On the first prompt the same button leaves the pack instead of stepping back.
        TextButton(onClick = { if (index > 0) onPrevious() else onBack() }) { Text("←") }
        TextButton(onClick = { if (imeVisible) onHideKeyboard() else onShowKeyboard() }) { Text("⌨") }
        // The bolt is enabled only with non-blank text and boltState ACTIVE, so it stays off while
        // a question is PROCESSING and after its reply is USED, until nextPage sets ACTIVE again.
        TextButton(onClick = onPredict, enabled = text.isNotBlank() && boltState == ScreenMode.ACTIVE) { Text("⚡") }
        // Both labels call onNext; with three prompts (lastIndex 2), indexes 0 and 1 show the
        // arrow and index 2 shows the checkmark.
        TextButton(onClick = onNext) { Text(if (index < lastIndex) "→" else "✓") }
    }
}

/** The user tags to file the pack's entries under; tapping one selects it, + adds one. */
@Composable
fun Suggestions(pack: InputPackState, viewModel: ReadingViewModel) {
    LazyRow(Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 4.dp)) {
        item {
            TextButton(onClick = { viewModel.showHideDialog() }) { Text("+") }
        }
        // The index passed to toggleSelection is the chip's position in listOfUserTags, which
        // toggleSelection uses to pick the tag to flip.
        itemsIndexed(pack.listOfUserTags) { index, tag ->
            FilterChip(
                selected = tag.journalInThisTag,
                onClick = { viewModel.toggleSelection(index) },
                label = { Text(tag.userTag.tag) },
                modifier = Modifier.padding(horizontal = 3.dp)
            )
        }
    }
}

/** Adds a user tag and selects tags; without premium, at most 5 user tags. */
@Composable
fun UserTagDialog(
    onDismiss: () -> Unit,
    onCreate: () -> Unit,
    userTags: List<UserTagWithBoolean>,
    onTagInput: (String) -> Unit,
    tagInput: String,
    onTagClick: (Int) -> Unit,
    isPremium: Boolean
) {
    // False only for a free user with 5 or more tags: with 4 free tags one more can be added, a
    // sixth is blocked, and premium has no cap here.
    val canAddTag = !(userTags.size >= 5 && !isPremium)
    // Add needs room for a tag and non-blank input; Done and tapping outside both call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onCreate, enabled = canAddTag && tagInput.isNotBlank()) { Text("Add") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Done") } },
        title = { Text("Tags") },
        text = {
            Column {
                userTags.forEachIndexed { index, tag ->
                    FilterChip(selected = tag.journalInThisTag, onClick = { onTagClick(index) }, label = { Text(tag.userTag.tag) })
                }
                // Without room the input is replaced by the upgrade note, so nothing can be typed.
                if (canAddTag) {
                    OutlinedTextField(value = tagInput, onValueChange = onTagInput, singleLine = true, label = { Text("New tag") })
                } else {
                    Text("Upgrade to Premium to add more than 5 tags.", style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    )
}

/**
 * A spinner centred on the whole screen, for while content is still loading.
 */
@Composable
fun LoadingScreen() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
