/*
 * A feedback AlertDialog that moves through three states, driven by isSending and isSent: editing,
 * sending with the controls disabled, and a thank-you message once sent.
 */
package feedback

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** The feedback text and its send button; once sent it shows the thanks instead. */
@Composable
fun FeedbackDialog(
    title: String,
    text: String,
    onInput: (String) -> Unit,
    onDismiss: () -> Unit,
    onSend: () -> Unit,
    isSending: Boolean,
    isSent: Boolean,
) {
    // While isSending is true, both the Send button and the text field are disabled, so a second
    // send cannot start. Once isSent is true, Send disappears and only Close remains, which calls
    // onDismiss just as tapping outside does.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            if (!isSent) TextButton(onClick = onSend, enabled = !isSending) { Text("Send") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Close") } },
        title = { Text(title) },
        text = {
            if (isSent) Text("Thank you for your feedback!")
            else OutlinedTextField(value = text, onValueChange = onInput, enabled = !isSending)
        },
    )
}
