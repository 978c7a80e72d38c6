package models

import androidx.compose.ui.graphics.Color

/**
 * The colours a collection can take. key is the packed Compose Color value that a collection
 * (TagEntity.color) stores, and color the Color it stands for.
 *
 * The release's palette is not in the tree, so no colours are listed yet.
 */
enum class CollectionColorSet(val key: Long) {
    ;

    val color: Color get() = Color(key.toULong())
}
