/*
 * Holds the home screen's Compose state. homeState carries the search, the tag filter and the
 * shown entries. itemsState keeps the unfiltered list, which loadHistory fills and selectTag
 * restores when the tag is cleared.
 */
package app.journal

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.journal.state.SearchState
import app.journal2.JournalRepository
import app.model.TagEntry
import kotlinx.coroutines.launch

class HomeViewModel(internal val repository: JournalRepository) : ViewModel() {

    /**
     * isJournalListEmpty starts true until loadHistory reports entries.
     */
    @JvmField
    val homeState = mutableStateOf(
        SearchState(
            searchText = "",
            selectedUserTag = null,
            entryList = emptyList(),
            listOfUserTags = emptyList(),
            journalsWithSequences = emptyList(),
            searchTextForEmptyList = "",
            isJournalListEmpty = true,
            isLoading = false,
            dateRange = null,
            deleteId = null
        )
    )

    @JvmField
    val itemsState = mutableStateOf(
        emptyList<TagEntry>()
    )

    fun loadDataIfNeeded() {
        // Only reload if search is empty and no tag is selected
        if (getHomeState().searchText.isEmpty() && getHomeState().selectedUserTag == null) {
            // Reloading while filtered would replace the filtered entryList with the full history.
            viewModelScope.launch {
                loadHistory()
            }
        }
    }

    fun getHomeState(): SearchState = homeState.value

}
