/*
 * Two selection dialogs for the settings screen. Each lists its options as text buttons in an
 * AlertDialog that has no confirm button, and shows the current choice in bold. Any tap runs the
 * choice's callback and then onDismiss, so the dialog closes itself after every choice.
 */
package support

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.model.ScreenState

/** The fonts; choosing one needs premium, else it leads to the premium screen. The current one is bold. */
@Composable
fun FontDialog(
    onDismiss: () -> Unit,
    font: ScreenState,
    onSelect: (ScreenState) -> Unit,
    isPremium: Boolean,
    navToPremium: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        title = { Text("Font") },
        text = {
            Column {
                ScreenState.entries.forEach {
                    // In both branches onDismiss runs after the choice, so a user without premium
                    // is sent on by navToPremium and the dialog still closes.
                    TextButton(onClick = { if (isPremium) onSelect(it) else navToPremium(); onDismiss() }) {
                        // Each option is drawn in its own fontFamily as a preview; a null weight
                        // keeps the default.
                        Text(it.name, fontFamily = it.fontFamily, fontWeight = if (it == font) FontWeight.Bold else null)
                    }
                }
            }
        },
    )
}

/** Light, Dark or System Default; the stored one is bold. */
@Composable
fun ThemeDialog(theme: String?, onSelect: (String) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        title = { Text("App Theme") },
        text = {
            Column {
                // The choice is passed by its label, so theme must equal one of these exact
                // strings to show bold; a null or any other stored value leaves every row plain.
                listOf("Light", "Dark", "System Default").forEach {
                    TextButton(onClick = { onSelect(it); onDismiss() }) {
                        Text(it, fontWeight = if (it == theme) FontWeight.Bold else null)
                    }
                }
            }
        },
    )
}
