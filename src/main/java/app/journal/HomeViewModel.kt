package app.journal

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.journal.state.SearchState
import kotlinx.coroutines.launch

class HomeViewModel(internal val repository: JournalRepository) : ViewModel() {

    internal val _homeState = mutableStateOf(
        SearchState(
            searchText = "",
            selectedUserTag = null,
            entryList = emptyList(),
            list = emptyList(),
            journalList = emptyList(),
            tagsMap = "",
            isLoading2 = false,
            isHistoryEmpty = true,
            addNew = null,
            sortedTags = null
        )
    )

    /**
     * Cached unfiltered history, which selectTag(null) restores.
     */
    internal val _itemsState = mutableStateOf(
        emptyList<TagEntry>()
    )

    /**
     * Skipped while filtering because loadHistory would replace the filtered entryList with the
     * full history.
     */
    fun loadDataIfNeeded() {
        // Only reload if search is empty and no tag is selected
        if (homeState().searchText.isEmpty() && homeState().selectedUserTag == null) {
            viewModelScope.launch {
                loadHistory()
            }
        }
    }

    fun homeState(): SearchState = _homeState.value

}
