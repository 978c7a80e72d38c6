package app.journal.state

import model.CollectionEvent

/**
 * Has no defaults, so every field is required. Only selectedUserTag, dateRange and deleteId accept
 * null.
 */
data class SearchState (
    val searchText: String,
    val selectedUserTag: CollectionEvent?,
    val listOfSeqIds: List<String>,
    val listOfUserTags: List<String>,
    val journalsWithSequences: List<String>,
    val searchTextForEmptyList: String,
    val isJournalListEmpty: Boolean,
    val isLoading: Boolean,
    val dateRange: String?,
    val deleteId: Int?
)
