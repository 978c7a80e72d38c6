package app.journal

import app.journal.event.FollowUpEvent
import relation.QuestionSet

class UpdateAllQuestionsContinuation(private val viewModel: FollowUpViewModel) {
    suspend fun execute() {
        // Reloads the screen's prompts (its tag's, or all) and keeps the one on screen and the search.
        val prompts = viewModel.uiState.tag?.let { viewModel.repository.getPromptsByTag(it) } ?: viewModel.repository.getAllPrompts()
        viewModel.uiState = viewModel.uiState.copy(tagWithPrompts = QuestionSet(prompts))
        viewModel.onEvent(FollowUpEvent.SearchEvent(viewModel.uiState.search))
    }
}
