package app.followup

import app.journal.SessionViewModel
import app.journal.theme.CollectionColorSet

/**
 * One callback for several collection fields; kind 0 sets description, 1 note, 2 colour set, and
 * any other value sets name.
 */
class JournalFieldUpdater(
    val viewModel: SessionViewModel,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val text = p as String
                val collection = viewModel.collectionState.collection
                // Text edits are dropped while no collection is loaded, but a colour set (kind 2)
                // is stored regardless.
                if (collection != null) {
                    // Builds a new state from the current one; every other field is carried over
                    // unchanged.
                    val state = viewModel.collectionState.copy(collection = collection.copy(description = text))
                    viewModel.mutableCollectionState.value = state
                }
            }
            1 -> {
                val text = p as String
                val collection = viewModel.collectionState.collection
                if (collection != null) {
                    val state = viewModel.collectionState.copy(collection = collection.copy(note = text))
                    viewModel.mutableCollectionState.value = state
                }
            }
            2 -> {
                val colorSet = p as CollectionColorSet
                val state = viewModel.collectionState.copy(colorSet = colorSet)
                viewModel.mutableCollectionState.value = state
            }
            else -> {
                val text = p as String
                val collection = viewModel.collectionState.collection
                if (collection != null) {
                    val state = viewModel.collectionState.copy(collection = collection.copy(name = text))
                    viewModel.mutableCollectionState.value = state
                }
            }
        }
    }
}
