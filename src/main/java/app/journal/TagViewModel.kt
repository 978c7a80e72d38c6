package app.journal

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.journal.state.UserTagState
import app.journal.state.UserTagWithHowManyTimesUsed
import app.journal2.JournalRepository
import kotlinx.coroutines.launch

/**
 * Holds the tag list and the delete-confirmation state for the tag screen.
 */
class TagViewModel(
    val repository: JournalRepository,
    val preferences: ContextHolder
) : ViewModel() {
    @JvmField
    val uiState = mutableStateOf(UserTagState(emptyList(), "", null, null, false, null, false))
    fun getUiState(): UserTagState = uiState.value

    fun refreshTags() {
        viewModelScope.launch {
            // Looks up each tag one after another, with one repository call per tag.
            val listOfUserTags = repository.getAllUserTags().map {
                UserTagWithHowManyTimesUsed(
                    it,
                    repository.getJournalsByIds(it).size
                )
            }
            // Reads uiState after the lookups finish, so fields changed meanwhile are kept and
            // only the list is replaced.
            uiState.value = getUiState().copy(
                listOfUserTags = listOfUserTags
            )
        }
    }

    /**
     * A used tag opens the dialog on the first call. A second call while the dialog shows, or an
     * unused tag, closes it and deletes the tag by its id.
     */
    fun onTagSelected(userTagWithHowManyTimesUsed: UserTagWithHowManyTimesUsed) {
        if (userTagWithHowManyTimesUsed.timesUsed > 0 && getUiState().showDialog.not()) {
            uiState.value = getUiState().copy(
                showDialog = true,
                selectedUserTagEntity = userTagWithHowManyTimesUsed
            )

        } else {
            uiState.value = getUiState().copy(
                showDialog = false,
                selectedUserTagEntity = null
            )
            viewModelScope.launch {
                // Deletes, then reloads the list, so the deleted tag leaves the screen.
                DeleteEntryCoroutine(this@TagViewModel, userTagWithHowManyTimesUsed)
            }
        }
    }
}
