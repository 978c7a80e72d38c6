package app.journal

import app.data.models.UserTagEntity as CollectionEvent

/**
 * Saves the text as a user tag.
 * If no tag is selected, inserts a new user tag.
 * Otherwise, updates the selected user tag.
 *
 * Also resets search text and refreshes the list.
 */
internal suspend fun SaveFeedbackCoroutine(vm: TagViewModel, text: String) {
    val uiState = vm.uiState
    val store = vm.repository
    var state = vm.getUiState()
    val selected = state.selectedTag
    // No selection inserts with id 0; a selection updates that tag and also hides the dialog.
    if (selected == null) {
        // Insert new tag
        store.saveUserTag(CollectionEvent(0, text))
    } else {
        store.updateUserTag(CollectionEvent(selected.userId, text))
        // Hide dialog after save
        state = vm.getUiState()
        // The selection ends with the save, so the next text is added as a new tag.
        uiState.value = state.copy(showDialog = false, selectedTag = null)
    }

    // Clear search text and refresh list
    state = vm.getUiState()
    uiState.value = state.copy(searchText = "")
    vm.refreshTags()
}
