/*
 * Estimates one item's main-axis extent plus spacing from the visible items.
 */
package app.premium

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListLayoutInfo as ListHolder

fun ListHolder.averageItemSize(): Int {
    return visibleItemsInfo.sumOf { it.size } / visibleItemsInfo.size + mainAxisItemSpacing
}
