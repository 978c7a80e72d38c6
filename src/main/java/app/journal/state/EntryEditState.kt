package app.journal.state

import app.data.models.JournalEntryEntity as EntityRecord
import app.data.models.PromptEntity as Prompt
import java.time.LocalDateTime

data class EntryEditState(
    val prompt: Prompt?,
    val journalEntryEntity: EntityRecord,
    val noChangeEntry: String,
    val isLoading: Boolean,
    val descriptionVisibility: Boolean,
    val startingListOfUserTags: List<UserTagWithBoolean>,
    val listOfUserTag: List<UserTagWithBoolean>,
    val showUserTags: Boolean,
    val showTagDialog: Boolean,
    val newUserTag: String,
){
    /**
     * The no-argument start state has no prompt, an empty entry dated now, empty text and tags,
     * loading and description on, and dialogs hidden.
     */
    constructor(
    ): this(
        null,
        EntityRecord(null, LocalDateTime.now(), ""),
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
