package app.journal

import relation.QuestionSet

class UpdateAllQuestionsContinuation(private val viewModel: FollowUpViewModel) {
    suspend fun execute() {
        // Reloads the prompts and keeps the one on screen.
        val prompts = viewModel.repository.getAllPrompts()
        viewModel.uiState = viewModel.uiState.copy(
            tagWithPrompts = QuestionSet(prompts),
            promptsForSearch = prompts
        )
    }
}
