/*
 * An AlertDialog with a slider that holds a draft font scale. Only the OK button hands that draft
 * to onChange; dismissing discards it.
 */
package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** Picks a font scale between 0.85 and 1.25 (the range fontScaleLabel names); OK stores it. */
@Composable
fun FontSizeDialog(onDismiss: () -> Unit, fontSize: Float, onChange: (Float) -> Unit) {
    // remember has no key, so the draft starts from fontSize once. A new fontSize that arrives
    // while the dialog stays composed does not reset it.
    var value by remember { mutableFloatStateOf(fontSize) }
    // steps = 7 puts seven stops inside the range, nine values in all, 0.05 apart: 0.85, 0.90 and
    // so on up to 1.25. OK calls onChange before onDismiss, and dismissing from outside never
    // calls onChange.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onChange(value); onDismiss() }) { Text("OK") } },
        title = { Text("Font size") },
        text = { Slider(value = value, onValueChange = { value = it }, valueRange = 0.85f..1.25f, steps = 7) },
    )
}
