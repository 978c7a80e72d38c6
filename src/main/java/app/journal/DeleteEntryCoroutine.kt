package app.journal

import app.journal.state.UserTagWithHowManyTimesUsed

/**
 * Deletes a user tag and refreshes the tag list.
 *
 * @param entry The tag entry to delete.
 */
internal suspend fun DeleteEntryCoroutine(vm: TagViewModel, entry: UserTagWithHowManyTimesUsed) {
    val id = entry.userTagEntity.userId
    vm.repository.deleteUserTag(id)
    // The refresh runs after the delete call returns, not concurrently with it.
    vm.refreshTags()
}
