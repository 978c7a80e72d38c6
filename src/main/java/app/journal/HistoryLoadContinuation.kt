package app.journal

import app.journal.state.UserTagWithHowManyTimesUsed
import app.util.distinctEntries

internal suspend fun HomeViewModel.loadHistory() {
        val entries = repository.journalDao.getAllTags()
        // One TagEntry per distinct entry. Its history holds all entries that share its non-null
        // tagId, so a null tagId gives an empty history.
        val allTags = distinctEntries(entries).map { tag ->
             val relatedPrompts = entries.filter { promptX ->
                 promptX.journalEntry.tagId == tag.journalEntry.tagId && promptX.journalEntry.tagId != null
             }
             TagEntry.create(
                 tag = tag,
                 promptObj = tag.journalEntry.tagId?.let { repository.getPromptById(it) },
                 historyList = relatedPrompts
             )
         }

        _itemsState.value = allTags
        val usedTags = repository.getAllUserTags().map { userTag ->
            UserTagWithHowManyTimesUsed(userTag, repository.tagDao.countEntriesForTag(userTag.tagId))
        }.filter { it.timesUsed > 0 }
        _homeState.value = homeState().copy(
            list = usedTags.sortedByDescending { it.timesUsed }.map { it.userTagEntity },
            entryList = _itemsState.value,
            isHistoryEmpty = entries.isEmpty()
        )

    }
