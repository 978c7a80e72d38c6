package app.journal.state

import entities.CollectionRef
import models.CollectionColorSet

/**
 * Every field must be passed, and newTag, selectedColor and error may be null.
 */
data class CollectionState(
    val listOfTags: List<String>,
    val newTag: CollectionRef?,
    val selectedColor: CollectionColorSet?,
    val editCollection: Boolean,
    val areYouSure: Boolean,
    val error: String?
){
}
