/*
 * Fills a lazy list for a session screen in a fixed order: one leading PromptScreens item, one
 * item per entry of the collection's listOfTags, and a trailing ComposableSlot item that gets the
 * same onClick.
 */
package app.followup

import androidx.compose.foundation.lazy.LazyListScope
import app.journal.SessionViewModel
import app.journal.state.CollectionState

class ShadowWorkColumnContent(
    val items: CollectionState,
    val viewModel: SessionViewModel,
    val compact: Boolean,
    val onClick: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        // The receiver must be a LazyListScope, or the cast throws; with an empty tag list only
        // the two fixed items appear.
        val lazyListScope = receiver as LazyListScope
        lazyListScope.item(
            null,
            null,
            PromptScreens(this.viewModel, 2),
        )
        val tags = this.items.listOfTags
        val count = tags.size
        lazyListScope.items(
            count,
            null,
            ListItemGetter(tags, 1),
            ItemListContent(tags, this.compact, this.onClick, this.viewModel),
        )
        lazyListScope.item(
            null,
            null,
            ComposableSlot(this.onClick, 0),
        )
        return Unit
    }
}
