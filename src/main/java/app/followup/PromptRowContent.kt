/*
 * Fills a lazy list with one item per CollectionColorSet entry, each drawn by one shared
 * LazyItemRenderer. The renderer holds the item array, the enabled flag, the current selection,
 * both colors and the selection callback. invoke expects p0 to be the LazyListScope being built.
 */
package app.followup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import models.CollectionColorSet

class PromptRowContent(
    val enabled: Boolean,
    val selectedColorSet: CollectionColorSet,
    val primaryColor: Long,
    val secondaryColor: Long,
    val onColorSetSelected: (CollectionColorSet) -> Unit
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        val cols = p0 as LazyListScope
        // Item order follows the entries order, and count is that array's size.
        val items = CollectionColorSet.entries.toTypedArray()
        val count = items.size
        // Every item gets a null content type, and keys are passed as null below, so items are
        // told apart only by position.
        val contentType: (Int) -> Any? = { null }
        val itemContent = LazyItemRenderer(
            items,
            enabled,
            selectedColorSet,
            primaryColor,
            secondaryColor,
            onColorSetSelected
        )
        cols.items(
            count,
            null,
            contentType,
            composableLambdaInstance(-1043393750, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
