/*
 * Applies a user-tag filter to the home list. It clears the search text, then either restores the
 * full list from itemsState or loads that tag's journals and groups them by prompt, as loadHistory
 * does.
 */
package app.journal

import app.data.models.UserTagEntity as UserTag
import app.model.TagEntry
import app.util.distinctEntries

internal suspend fun HomeViewModel.selectTag(selectedTag: UserTag?) {

        homeState.value = homeState.value.copy(
            searchText = "",
            selectedUserTag = selectedTag
        )
        if (selectedTag == null) {
            // A null tag restores the list last loaded by loadHistory, with no repository call.
            homeState.value = homeState.value.copy(
                entryList = itemsState.value
            )
            return
        }
        val entries = repository.getJournalsByIds(
           selectedTag
        )
        val mapEntries = distinctEntries(entries).map { tag ->
            val relatedPrompts = entries.filter { promptX ->
                promptX.journalEntry.promptId == tag.journalEntry.promptId && promptX.journalEntry.promptId != null
            }
            TagEntry.create(
                tag = tag,
                promptObj = tag.prompt,
                historyList = relatedPrompts
            )
        }

        homeState.value = homeState.value.copy(
            entryList = mapEntries
        )
    }
