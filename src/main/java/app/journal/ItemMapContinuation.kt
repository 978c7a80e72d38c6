package app.journal

import app.journal.state.UserTagWithBoolean

internal suspend fun ReadingViewModel.loadUserTags() {
            // Replaces the whole tag list, so every tag starts unselected and earlier selections
            // are lost.
            _uiState.value = _uiState.value.copy(listOfUserTags = repository.getAllUserTags().map {
           UserTagWithBoolean(it, false)
        })
    }
