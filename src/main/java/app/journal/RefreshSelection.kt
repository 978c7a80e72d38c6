/*
 * Saves a new user tag named selectedTagName and reloads all tags. It rebuilds the tag list so
 * that previously selected tags stay selected alongside the new one, then clears the tag input and
 * closes the dialog.
 */
package app.journal

import app.journal.state.UserTagWithBoolean
import app.data.models.UserTagEntity as CollectionEvent

internal suspend fun FollowUpViewModel.refreshSelection(selectedTagName: String) {
    repository.saveUserTag(
        CollectionEvent(
            userId = 0,
            tag = selectedTagName,
        )
    )

    // Reads the selection from the old list before the reload below replaces it.
    val activeIds = uiState.listOfUserTags
        .filter { it.journalInThisTag }
        .map { it.userTag.userId }

    // The newly added tag is always the last one and starts out selected
    val allTags = repository.getAllUserTags()
    val selectedTags = allTags.mapIndexed { index, tag ->
        UserTagWithBoolean(
            userTag = tag,
            journalInThisTag = tag.userId in activeIds || index == allTags.lastIndex,
        )
    }

    uiState = uiState.copy(
        newUserTag = "",
        listOfUserTags = selectedTags,
        showDialog = false,
    )
}
