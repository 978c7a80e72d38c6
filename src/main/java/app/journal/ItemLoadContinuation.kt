package app.journal

import app.data.database.UserTag
import app.util.distinctEntries

internal suspend fun HomeViewModel.selectTag(selectedTag: UserTag?) {

        // Choosing a tag, or clearing it, always resets the search text.
        _homeState.value = _homeState.value.copy(
            searchText = "",
            selectedUserTag = selectedTag
        )
        // Null clears the filter and restores the cached full history without querying.
        if (selectedTag == null) {
            _homeState.value = _homeState.value.copy(
                entryList = _itemsState.value
            )
            return
        }
        val entries = repository.getJournalsByIds(
           selectedTag
        )
        // Entries are grouped the same way as in loadHistory, but only the selected tag's entries
        // are used.
        val mapEntries = distinctEntries(entries).map { tag ->
            val relatedPrompts = entries.filter { promptX ->
                promptX.journalEntry.tagId == tag.journalEntry.tagId && promptX.journalEntry.tagId != null
            }
            TagEntry.create(
                tag = tag,
                promptObj = tag.journalEntry.tagId?.let { repository.getPromptById(it )},
                historyList = relatedPrompts
            )
        }

        _homeState.value = _homeState.value.copy(
            entryList = mapEntries
        )
    }
