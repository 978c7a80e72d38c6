/*
 * Writes the edited text and the selected color onto an entry, then sends EntrySavedEffect on the
 * session channel; with no selected color, the entry's color becomes null.
 */
package app.journal

import app.journal.effect.EntrySavedEffect
import app.model.JournalEntry

class SubmitQuestionContinuation(
    private val viewModel: SessionViewModel,
    private val text: String,
    private val entry: JournalEntry
) {
    suspend fun execute() {
        val color = viewModel.historyState.selectedColor?.colorValue
        val updatedEntry = entry.copy(
            text = text,
            color = color
        )
        viewModel.repository.entryDao.update(updatedEntry)
        viewModel.eventChannel.send(EntrySavedEffect)
    }
}
