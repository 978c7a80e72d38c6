/*
 * Provides two composables for prompt lists: a single-line search field and one row per prompt.
 * SearchField holds no text of its own; the caller owns the value and receives edits and clears
 * through callbacks. PromptRow casts its prompt to PromptEntity to show the text, and passes the
 * same object to both the tap and Edit callbacks.
 */
package support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.models.PromptEntity

/** A search box with a placeholder, and a clear button while it holds text; keyboardActions run on the IME action. */
@Composable
fun SearchField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    onClear: () -> Unit,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // The value is owned by the caller, so typed text appears only after the caller feeds it back
    // through value from onValueChange.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = { Text(placeholder) },
        keyboardActions = keyboardActions,
        singleLine = true,
        trailingIcon = { if (value.isNotEmpty()) TextButton(onClick = onClear) { Text("Clear") } },
    )
}

/** One prompt: a tap writes with it, Edit opens it for editing. */
@Composable
fun PromptRow(
    prompt: Any,
    onExit: () -> Unit,
    onSearch: (String) -> Unit,
    onEdit: (Any) -> Unit,
    onOpen: (Any) -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().clickable { onOpen(prompt) }.padding(horizontal = 20.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The cast throws ClassCastException for anything that is not a PromptEntity; weight(1f)
        // gives the text all the width the Edit button leaves.
        Text((prompt as PromptEntity).prompt, Modifier.weight(1f))
        // The button consumes its own tap, so pressing Edit runs onEdit and not the row's onOpen.
        TextButton(onClick = { onEdit(prompt) }) { Text("Edit") }
    }
}
