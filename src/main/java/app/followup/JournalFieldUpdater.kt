/*
 * Adapts a one-argument callback into edits of the session view model's history state, with kind
 * choosing which field p overwrites. Each branch reads the current state, copies it with one field
 * changed, and writes the copy back to historyState.value. Kinds 0 and 1, and any other value
 * except 2, edit description, promptHint or tag on newTag, and do nothing when newTag is null.
 * Kind 2 replaces selectedColor and never needs newTag.
 */
package app.followup

import app.journal.SessionViewModel
import models.CollectionColorSet

/**
 * kind is fixed at construction, so one instance always edits the same field.
 */
class JournalFieldUpdater(
    val viewModel: SessionViewModel,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                // The cast runs before the null check, so a non-String p throws even when newTag
                // is null.
                val text = p as String
                val collection = viewModel.getHistoryState().newTag
                if (collection != null) {
                    val state = viewModel.getHistoryState().copy(newTag = collection.copy(description = text))
                    viewModel.historyState.value = state
                }
            }
            1 -> {
                val text = p as String
                val collection = viewModel.getHistoryState().newTag
                if (collection != null) {
                    val state = viewModel.getHistoryState().copy(newTag = collection.copy(promptHint = text))
                    viewModel.historyState.value = state
                }
            }
            // Unlike the text kinds, this branch always writes, because selectedColor sits on the
            // state itself rather than on newTag.
            2 -> {
                val colorSet = p as CollectionColorSet
                val state = viewModel.getHistoryState().copy(selectedColor = colorSet)
                viewModel.historyState.value = state
            }
            else -> {
                val text = p as String
                val collection = viewModel.getHistoryState().newTag
                if (collection != null) {
                    val state = viewModel.getHistoryState().copy(newTag = collection.copy(tag = text))
                    viewModel.historyState.value = state
                }
            }
        }
    }
}
