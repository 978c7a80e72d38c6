package app.journal

import androidx.room.util.performSuspending
import app.data.database.JournalEntryQuery
import app.data.relation.ResultHolder

class LoadPromptTask(
    private val repository: ListViewModel,
    private val index: Int
) {
    suspend fun run() {
        val dao = repository.journalRepository.dao
        val dbQuery = JournalEntryQuery(index, dao, 1)
        // Read-only query run inside a transaction
        val queryResults: ResultHolder = performSuspending(dao.db, true, true, dbQuery)

        val entryTags = queryResults.entry

        // One trailing space is appended, and that same text fills userResponse.
        val updatedContent = entryTags.content + " "

        val updatedTags = queryResults.prompt
        val updatedEntry = entryTags.copy(content = updatedContent)

        // The loaded prompt goes into pages, and isNewEntry is cleared because the entry came from
        // the query.
        val updatedState = repository.currentState().copy(
            pages = updatedTags,
            entry = updatedEntry,
            userResponse = updatedContent,
            isNewEntry = false
        )

        repository.setState(updatedState)
    }
}
