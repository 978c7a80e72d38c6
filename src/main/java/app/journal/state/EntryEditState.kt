package app.journal.state

import entities.EntityRecord
import entities.Prompt

data class EntryEditState(
    val prompt: Prompt?,
    val journalEntryEntity: EntityRecord,
    val noChangeEntry: String,
    val isLoading: Boolean,
    val descriptionVisibility: Boolean,
    val startingListOfUserTags: List<String>,
    val listOfUserTag: List<String>,
    val showUserTags: Boolean,
    val showTagDialog: Boolean,
    val newUserTag: String,
){
    /**
     * The no-argument start state has no prompt, EntityRecord.DEFAULT, empty text and tags,
     * loading and description on, and dialogs hidden.
     */
    constructor(
    ): this(
        null,
        EntityRecord.DEFAULT,
        "",
        true,
        true,
        emptyList(),
        emptyList(),
        false,
        false,
        "",
    )
}
