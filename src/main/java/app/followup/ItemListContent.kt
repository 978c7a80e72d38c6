/*
 * Renders one lazy-list row by index. It looks up the entry, picks its colour from the entry's
 * style, the highlighted flag and the entry id, and builds remembered callbacks before passing
 * everything to EntryRow.
 */
package app.followup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.components.EntryRow
import app.journal.SessionViewModel
import app.journal.state.Entry
import app.theme.entryColor

internal class ItemListContent(
    private val entries: List<Entry>,
    private val highlighted: Boolean,
    private val onChange: (Any?) -> Any?,
    private val viewModel: SessionViewModel
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        // index must lie within entries, or this throws IndexOutOfBoundsException.
        val entry = entries[index]
        val color = entryColor(entry.style, highlighted, entry.id)
        val onValueChange = remember(onChange) { ChangeForwarder(onChange, 0) }
        // Keyed on the view model and the entry, so both actions are rebuilt when the row is
        // reused for a different entry. Kinds 0 and 1 pick which action EntryAction runs.
        val onFirstAction = remember(viewModel, entry) { EntryAction(viewModel, entry, 0) }
        val onSecondAction = remember(viewModel, entry) { EntryAction(viewModel, entry, 1) }
        EntryRow(null, entry, onValueChange, onFirstAction, onSecondAction, color)
    }
}
