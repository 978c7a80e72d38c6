/*
 * Holds the search text, selected user tag, date range, matching entries and the entry marked for
 * deletion.
 */
package app.journal.state

import app.data.models.UserTagEntity
import app.model.TagEntry

/**
 * No field has a default, and only selectedUserTag, dateRange and deleteId may be null.
 */
data class SearchState (
    val searchText: String,
    val selectedUserTag: UserTagEntity?,
    val entryList: List<TagEntry>,
    val listOfUserTags: List<UserTagEntity>,
    val journalsWithSequences: List<String>,
    val searchTextForEmptyList: String,
    val isJournalListEmpty: Boolean,
    val isLoading: Boolean,
    val dateRange: String?,
    val deleteId: Int?
)
