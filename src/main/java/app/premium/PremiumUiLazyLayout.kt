package app.premium

import androidx.compose.foundation.layout.size
import app.layout.ListHolder

fun ListHolder.averageItemSize(): Int {
    return items.sumOf { it.size } / items.size + spacing
}
