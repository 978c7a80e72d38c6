/*
 * Lets the user write a prompt and add it, filed under the tag the screen was opened with. All
 * state lives in viewModel.state. An effect copies the tag into selectedTag, each edit rewrites
 * the prompt text, and Add Prompt hands the prompt to sendPrompt. The screen leaves through onBack
 * once the state reports promptAdded.
 */
package app.reflect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.journal.ChatViewModel
import app.ui3.ActionButton
import app.ui3.PrimaryButton

object StateSyncer {
    /**
     * Adding an own prompt (navigation key AddPrompt), in compiled form as NavHostContent and
     * ComposableCallForwarder call it: the prompt is filed under tag (none when null); once it is
     * added, onBack leaves.
     */
    @JvmStatic
    fun PromptField(tag: String?, viewModel: ChatViewModel, onBack: () -> Unit, composer: Composer, changed: Int) {
        val screen: @Composable () -> Unit = { AddPromptContent(tag, viewModel, onBack) }
        @Suppress("UNCHECKED_CAST")
        (screen as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

@Composable
private fun AddPromptContent(tag: String?, viewModel: ChatViewModel, onBack: () -> Unit) {
    // A snapshot for this composition, which the Add Prompt click also reads.
    val state = viewModel.state.value
    LaunchedEffect(tag) {
        // Copies from getState() rather than the snapshot, so fields changed since composition
        // survive.
        viewModel.state.value = viewModel.getState().copy(selectedTag = tag)
    }
    // Runs on entry and whenever promptAdded changes, so a flag that is already true makes the
    // screen leave at once.
    LaunchedEffect(state.promptAdded) {
        if (state.promptAdded) onBack()
    }
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        ActionButton(text = "Cancel", onClick = onBack)
        Text("Add your prompt", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.headlineSmall)
        // Every edit also marks the prompt userGenerated.
        OutlinedTextField(
            state.prompt.prompt,
            { text -> viewModel.state.value = viewModel.getState().copy(prompt = viewModel.getState().prompt.copy(prompt = text, userGenerated = true)) },
            Modifier.fillMaxWidth(),
            label = { Text("Prompt") }
        )
        // Blank or whitespace-only text sends nothing.
        PrimaryButton(Modifier.fillMaxWidth(), text = "Add Prompt", onClick = {
            if (state.prompt.prompt.isNotBlank()) viewModel.sendPrompt(state.prompt)
        })
    }
}
