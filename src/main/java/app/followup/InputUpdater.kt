/*
 * Text-change callback for a ChatViewModel. Kind 0 writes the text into the prompt's prompt field,
 * kind 1 into its description, and any other kind passes it to updateInput.
 */
package app.followup

import app.journal.ChatViewModel

internal class InputUpdater(
    private val viewModel: ChatViewModel,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(text: String) {
        when (kind) {
            // Replaces the whole state with a copy in which only the prompt's prompt field
            // changes.
            0 -> viewModel.state.value = viewModel.getState().copy(
                prompt = viewModel.getState().prompt.copy(prompt = text)
            )
            1 -> viewModel.state.value = viewModel.getState().copy(
                prompt = viewModel.getState().prompt.copy(description = text)
            )
            else -> viewModel.updateInput(text)
        }
    }
}
