package app.journal

import app.data.models.JournalEntryEntity as EntityRecord
import app.data.models.UserTagEntity

class InsertCollectionContinuation(
    private val viewModel: FollowUpViewModel,
    private val entry: EntityRecord,
    private val tags: List<UserTagEntity>
) {
    suspend fun execute() {
        // Saves the entry in the journal table and links it to each selected tag.
        viewModel.repository.insertJournal(entry, tags)
    }
}
