package app.journal

import androidx.room.util.performSuspending
import app.data.database.JournalEntryQuery
import app.data.relations.JournalEntryWithPrompt

class LoadPromptTask(
    private val repository: ListViewModel,
    private val index: Int
) {
    suspend fun run() {
        val dao = repository.journalRepository.journalDao
        val dbQuery = JournalEntryQuery(index, dao, 1)
        // Read-only query run inside a transaction
        val queryResults = performSuspending(dao.__db, true, true, dbQuery) as JournalEntryWithPrompt

        val entryTags = queryResults.journalEntry

        // One trailing space is appended, and that same text fills noChangeEntry.
        val updatedContent = entryTags.entry + " "

        val updatedTags = queryResults.prompt
        val updatedEntry = entryTags.copy(entry = updatedContent)

        // The loaded prompt goes into prompt, and isLoading is cleared because the entry came from
        // the query.
        val updatedState = repository.state.copy(
            prompt = updatedTags,
            journalEntryEntity = updatedEntry,
            noChangeEntry = updatedContent,
            isLoading = false
        )

        repository.setState(updatedState)
    }
}
