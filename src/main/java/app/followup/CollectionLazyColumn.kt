/*
 * Fills a lazy list from the search state: one row per user tag entry, keyed by id, then a single
 * empty-state item only when no entries matched and the search text is not empty.
 */
package app.followup

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.data.PromptEntry
import app.state.CollectionSearchState
import app.viewmodel.CollectionsViewModel

class CollectionLazyColumn(
    private val collectionState: CollectionSearchState,
    private val viewModel: CollectionsViewModel,
    private val onEdit: (PromptEntry) -> Unit,
    private val onAddPrompt: (PromptEntry) -> Unit,
    private val threshold: Float,
    private val visibility: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazy: LazyListScope) {
        val items = collectionState.listOfUserTags
        // Keys must be unique, since a lazy list rejects duplicate keys; id keys also keep each
        // row's state when entries move.
        lazy.items(items, key = { it.id }) { entry ->
            CollectionEntryRow(entry, collectionState, viewModel, onEdit, onAddPrompt)
        }

        if (items.isEmpty() && collectionState.searchTextForEmptyList.isNotEmpty()) {
            lazy.item {
                JournalEmptyStateContent(threshold, visibility, collectionState)
            }
        }
    }
}
