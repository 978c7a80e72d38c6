package app.followup

import app.journal.theme.CollectionColorSet

/**
 * Fills a lazy grid with one cell per CollectionColorSet entry, reporting picks through
 * onColorSetSelected.
 */
class PromptRowContent(
    val enabled: Boolean,
    val selectedColorSet: CollectionColorSet,
    val primaryColor: Long,
    val secondaryColor: Long,
    val onColorSetSelected: (CollectionColorSet) -> Unit
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        val cols = p0 as E.h_2
        // Cells follow the enum's declaration order, so reordering entries reorders the grid.
        val items = CollectionColorSet.entries.toTypedArray()
        val count = items.size
        val contentType = A0.K_2(items, 1)
        val itemContent = LazyItemRenderer(
            items,
            enabled,
            selectedColorSet,
            primaryColor,
            secondaryColor,
            onColorSetSelected
        )
        cols.l(
            count,
            null,
            contentType,
            d0.d_2(-1043393750, itemContent, true)
        )
    }
}
