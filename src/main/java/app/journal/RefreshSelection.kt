package app.journal

import app.journal.state.UserTagWithBoolean
import app.model.CollectionEvent

internal suspend fun FollowUpViewModel.refreshSelection(selectedTagName: String) {
    repository.updateUserTag(
        CollectionEvent(
            id = 0,
            eventType = selectedTagName,
        )
    )

    // Read before the reload so tags already selected on screen stay selected after the list is
    // rebuilt.
    val activeIds = uiState.value.listOfUserTags
        .filter { it.journalInThisTag }
        .map { it.userTag.id }

    // The newly added tag is always the last one and starts out selected
    val allTags = repository.getAllUserTags()
    val selectedTags = allTags.mapIndexed { index, tag ->
        UserTagWithBoolean(
            userTag = tag,
            journalInThisTag = tag.id in activeIds || index == allTags.lastIndex,
        )
    }

    // Clears the typed tag name and closes the dialog once the new tag is saved.
    setUiState(
        getUiState().copy(
            newUserTag = "",
            listOfUserTags = selectedTags,
            showDialog = false,
        ),
    )
}
