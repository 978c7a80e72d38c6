package app.journal

import app.journal.state.UserTagWithBoolean

internal suspend fun ReadingViewModel.loadUserTags() {
            // Replaces the whole tag list, so every tag starts unselected and earlier selections
            // are lost.
            // The tags are read before the state, so an update made while they load is kept.
            val userTags = repository.getAllUserTags()
            _uiState.value = _uiState.value.copy(listOfUserTags = userTags.map {
           UserTagWithBoolean(it, false)
        })
    }
