/*
 * Holds collection-screen state: known tags, a tag being created, its chosen color, edit and
 * confirm flags, and an error. A static copy lets Java callers replace chosen fields by bit mask.
 */
package app.journal.state

import app.data.models.TagEntity as CollectionRef
import models.CollectionColorSet

data class CollectionState(
    val listOfTags: List<CollectionRef>,
    val newTag: CollectionRef?,
    val selectedColor: CollectionColorSet?,
    val editCollection: Boolean,
    val areYouSure: Boolean,
    val error: String?
){
    /**
     * A clear bit takes the argument even when it is null, except listOfTags, where null throws;
     * for example mask 62 keeps every field but listOfTags, which must then be passed non-null.
     */
    companion object {
        /** copy with defaults in its compiled form, for Java: a set bit i of mask keeps field i. */
        @JvmStatic
        fun copy(
            state: CollectionState, listOfTags: List<CollectionRef>?, newTag: CollectionRef?,
            selectedColor: CollectionColorSet?, editCollection: Boolean, areYouSure: Boolean,
            error: String?, mask: Int
        ): CollectionState = CollectionState(
            if (mask and 1 != 0) state.listOfTags else listOfTags!!,
            if (mask and 2 != 0) state.newTag else newTag,
            if (mask and 4 != 0) state.selectedColor else selectedColor,
            if (mask and 8 != 0) state.editCollection else editCollection,
            if (mask and 16 != 0) state.areYouSure else areYouSure,
            if (mask and 32 != 0) state.error else error
        )
    }
}
