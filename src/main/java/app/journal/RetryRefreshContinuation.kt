/*
 * Deletes a journal, then starts a home list reload unless a filter is active.
 */
package app.journal

internal suspend fun HomeViewModel.deleteEntryAndRefresh(entryId: Int) {
        repository.deleteJournal(entryId)
        loadDataIfNeeded()

    }
