/*
 * Shows an AlertDialog whose body is a TimePicker bound to the caller's TimePickerState, so the
 * picked hour and minute are read from that state by the caller. Each button runs its own callback
 * first and then onDismiss, which leaves closing the dialog to one place.
 */
package reminder

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable

/** The reminder time picker: Set stores the picked time, Remove drops the reminder; both close it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReminderDialog(
    onDismiss: () -> Unit,
    state: TimePickerState,
    onConfirm: () -> Unit,
    onRemove: () -> Unit,
) {
    // A tap outside or the back gesture calls only onDismiss, so neither onConfirm nor onRemove
    // runs and the reminder is left as it was.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onConfirm(); onDismiss() }) { Text("Set") } },
        dismissButton = { TextButton(onClick = { onRemove(); onDismiss() }) { Text("Remove") } },
        title = { Text("Reminder") },
        text = { TimePicker(state = state) },
    )
}
