package app.journal

import relation.QuestionSet

class GetAllQuestionsContinuation(private val viewModel: FollowUpViewModel) {
    suspend fun execute() {
        val prompts = viewModel.repository.getAllPrompts()
        // The first prompt is drawn as submitFollow draws the next one; with no prompts there is
        // none.
        val prompt = viewModel.uiState.prompt ?: if (prompts.isEmpty()) null else viewModel.pickRandomQuestion(prompts)
        viewModel.uiState = viewModel.uiState.copy(
            prompt = prompt,
            tagWithPrompts = QuestionSet(prompts),
            promptsForSearch = prompts,
            isLoading = false
        )
    }
}
