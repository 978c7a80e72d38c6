package app.journal

import app.data.entity.UserTag
import app.state.SelectableTag

class MarkSelectedEntries(
    private val repository: ListViewModel,
    private val query: String
) {
    suspend fun run() {
        val journalRepository = repository.journalRepository
        // The query text is inserted as a tag with id 0 before the tags are reread.
        journalRepository.insertTag(UserTag(0, query))

        // Ids selected before the insert, so their selection survives the reload.
        val selectedTagIds = mutableListOf<Int>()

        for (tag in repository.currentState().listOfUserTag) {
            if (tag.selected) {
                val id = tag.tag.id
                selectedTagIds.add(id)
            }
        }

        // Read after the insert, so it includes what insertTag stored.
        val allTags = journalRepository.getAllTags()

        // A tag stays selected if it was selected before; the last tag is always selected
        val collectedTags = allTags.mapIndexed { index, tag ->
            SelectableTag(tag, selectedTagIds.contains(tag.id) || index == allTags.lastIndex)
        }

        val newState = repository.currentState().copy(
            listOfUserTag = collectedTags,
            newUserTag = ""
        )

        repository.setState(newState)
    }
}
