/*
 * Renders the item at a given index as a PremiumPromoCard. The color comes from the item's color
 * key, its id and the highlighted flag, and the selection and open callbacks are wrapped in
 * remembered action objects.
 */
package app.followup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.content.TaskListContentHolder
import app.mainscreen.PremiumPromoCard
import app.theme.itemColor
import app.ui3.CollectionRef

class LazyItemContent(
    private val items: List<CollectionRef.MultiSelectCollectionRef>,
    private val highlighted: Boolean,
    private val enabledState: MutableState<Boolean>,
    private val onSelect: (CollectionRef.MultiSelectCollectionRef) -> Unit,
    private val onClick: () -> Unit,
    private val content: TaskListContentHolder,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, or this throws IndexOutOfBoundsException.
        val item = items[index]
        val color = itemColor(item.colorKey, highlighted, item.id)
        val selectionEnabled = enabledState.value
        val onItemSelect = remember(onSelect) { SelectCallback(onSelect, 1) }
        // This is keyed on the item as well. When the item at this index changes, a new open
        // action is built for it.
        val onItemOpen = remember(content, item) { ContentAction(content, item, 4) }
        PremiumPromoCard(
            null,
            item,
            onItemSelect,
            selectionEnabled,
            color,
            onClick,
            onItemOpen,
        )
    }
}
