package app.journal

import app.data.models.UserTagEntity as UserTag
import app.journal.state.UserTagWithBoolean as SelectableTag

class MarkSelectedEntries(
    private val repository: ListViewModel,
    private val query: String
) {
    suspend fun run() {
        val journalRepository = repository.journalRepository
        // The query text is inserted as a tag with id 0 before the tags are reread.
        journalRepository.saveUserTag(UserTag(0, query))

        // Ids selected before the insert, so their selection survives the reload.
        val selectedTagIds = mutableListOf<Int>()

        for (tag in repository.state.listOfUserTag) {
            if (tag.journalInThisTag) {
                val id = tag.userTag.userId
                selectedTagIds.add(id)
            }
        }

        // Read after the insert, so it includes what saveUserTag stored.
        val allTags = journalRepository.getAllUserTags()

        // A tag stays selected if it was selected before; the last tag is always selected
        val collectedTags = allTags.mapIndexed { index, tag ->
            SelectableTag(tag, selectedTagIds.contains(tag.userId) || index == allTags.lastIndex)
        }

        val newState = repository.state.copy(
            listOfUserTag = collectedTags,
            newUserTag = ""
        )

        repository.setState(newState)
    }
}
