/*
 * Saves a new tag, then rebuilds the tag selection list so that earlier checks stay and the newest
 * tag is checked, and clears the typed tag text. The selected ids are read from the UI state
 * before setUiState replaces the list.
 */
package app.journal

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.data.models.UserTagEntity
import app.journal.state.UserTagWithBoolean

internal suspend fun buildTagSelectionCoroutine(readingViewModel: ReadingViewModel, tagValue: String) {
    readingViewModel.repository.saveUserTag(UserTagEntity(tag = tagValue))

    // Selections are matched by userTag.userId, so every reloaded tag with a matching id is
    // checked.
    val selectedTagIds = readingViewModel.getUiState2().listOfUserTags
        .filter { it.journalInThisTag }
        .map { it.userTag.userId }

    // The newest tag is the last item only if getAllUserTags returns it last. An empty list has
    // lastIndex -1, so no index matches.
    val allUserTags = readingViewModel.repository.getAllUserTags()
    // Keeps earlier selections and also selects the newly added (last) tag
    val mappedUserTags = allUserTags.mapIndexed { index, item ->
        UserTagWithBoolean(item, selectedTagIds.contains(item.userId) || index == allUserTags.lastIndex)
    }

    readingViewModel.setUiState(
        readingViewModel.getUiState2().copy(
            listOfUserTags = mappedUserTags,
            newUserTag = ""
        )
    )
}

/** buildTagSelectionCoroutine as a launch block, as ActionFunction0 starts it with (vm, tag, null). */
class BuildTagSelectionCoroutine(
    private val readingViewModel: ReadingViewModel,
    private val tagValue: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = buildTagSelectionCoroutine(readingViewModel, tagValue)
}
