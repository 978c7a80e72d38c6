/*
 * Saves the entry and relinks its tags: deletes its old links, upserts the entry, then inserts one
 * cross-reference per tag selected in newUserTag.
 */
package app.journal

import app.entity.EntryTagCrossRef
import app.entity.JournalEntity

suspend fun syncItemsJob(viewModel: PackViewModel, entry: JournalEntity) {
    val entriesList = viewModel.getState().newUserTag.filter { it.isSelected }
    val items = entriesList.map { it.userTag }
    viewModel.journalDao.entryTagDao.deleteForEntry(entry.id)
    viewModel.journalDao.entryDao.upsertEntry(entry)
    for (item in items) {
        viewModel.journalDao.entryDao.insertEntryTag(
            EntryTagCrossRef(entry.id, item.id)
        )
    }
}
