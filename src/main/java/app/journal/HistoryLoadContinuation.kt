/*
 * Builds the home list from every stored journal, grouping entries that share a prompt, then ranks
 * user tags by how many journals use them and writes both into homeState.
 */
package app.journal

import app.journal.state.UserTagWithHowManyTimesUsed
import app.model.TagEntry
import app.util.distinctEntries

internal suspend fun HomeViewModel.loadHistory() {
        val entries = repository.getAllJournals()
        // Each entry's history holds the entries with the same non-null prompt id, so an entry
        // whose prompt id is null gets an empty history.
        val allTags = distinctEntries(entries).map { tag ->
             val relatedPrompts = entries.filter { promptX ->
                 promptX.journalEntry.promptId == tag.journalEntry.promptId && promptX.journalEntry.promptId != null
             }
             TagEntry.create(
                 tag = tag,
                 promptObj = tag.prompt,
                 historyList = relatedPrompts
             )
         }

        // itemsState keeps this unfiltered list so that selectTag(null) can restore it later.
        itemsState.value = allTags
        val usedTags = repository.getAllUserTags().map { userTag ->
            UserTagWithHowManyTimesUsed(userTag, repository.getJournalsByIds(userTag).size)
        }.filter { it.timesUsed > 0 }
        homeState.value = getHomeState().copy(
            listOfUserTags = usedTags.sortedByDescending { it.timesUsed }.map { it.userTagEntity },
            entryList = itemsState.value,
            isJournalListEmpty = entries.isEmpty()
        )

    }
