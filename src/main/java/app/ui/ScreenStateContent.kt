/*
 * Draws the font picker into a ColumnScope when invoked with a composer: a title, then one row per
 * ScreenState entry in that entry's font family, then a Close button aligned to the end. Rows
 * after ordinal 0 are locked unless isPremium is true. Tapping a locked row calls navToPremium
 * instead of onSelect, and every row tap then calls onDismiss.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.model.ScreenState

/**
 * The font dialog's card content (ScreenContentInvoker mode 0), in compiled form: one row per font,
 * each in its own family. The first font is free; the others need premium, and choosing one
 * without it leads to the premium screen.
 */
class ScreenStateContent(
    val font: ScreenState,
    val onSelect: (ScreenState) -> Unit,
    val onDismiss: () -> Unit,
    val isPremium: Boolean,
    val navToPremium: () -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Text("Font", Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
            ScreenState.entries.forEach { option ->
                val locked = option.ordinal > 0 && !isPremium
                // Each label is the entry's name lowercased with its first letter raised, so an
                // entry named ABC_DEF shows as Abc_def, followed by " (Premium)" when the row is
                // locked.
                Row(
                    Modifier.fillMaxWidth().clickable {
                        if (locked) navToPremium() else onSelect(option)
                        // onDismiss runs after either branch, so it is called for locked and free
                        // rows alike.
                        onDismiss()
                    }.padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // onClick is null, so the whole clickable row takes the tap, and the radio
                    // button only shows whether this entry equals font.
                    RadioButton(selected = option == font, onClick = null)
                    Text(
                        option.name.lowercase().replaceFirstChar { it.uppercase() } + if (locked) " (Premium)" else "",
                        style = TextStyle(fontFamily = option.fontFamily)
                    )
                }
            }
            TextButton(onClick = onDismiss, modifier = with(scope) { Modifier.align(Alignment.End) }.padding(8.dp)) { Text("Close") }
        }
        // The lambda is called directly as a two-argument function with the given composer and 0.
        // The changed value passed to invoke is not forwarded, and scope is used only to align the
        // Close button.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
