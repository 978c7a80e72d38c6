package app.journal

import app.journal.event.FollowUpEvent
import app.journal.state.UserTagWithBoolean

class StartNewJournalContinuation(
    private val viewModel: FollowUpViewModel,
    private val event: FollowUpEvent.StartFollowUpEvent
) {
    suspend fun execute() {
        // A new entry on the chosen prompt starts empty, with every tag unselected.
        val tags = viewModel.repository.getAllUserTags().map { tag -> UserTagWithBoolean(tag, false) }
        viewModel.uiState = viewModel.uiState.copy(
            prompt = event.prompt,
            journalEntry = "",
            showPrompts = false,
            listOfUserTags = tags
        )
    }
}
