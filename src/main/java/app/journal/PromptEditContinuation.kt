package app.journal

import app.journal.event.FollowUpEvent

class PromptEditContinuation(
    private val viewModel: FollowUpViewModel,
    private val event: FollowUpEvent.PromptEditEvent
) {
    suspend fun execute() {
        // Flips the prompt's flag (flagged prompts are drawn three times as often), then reloads
        // the prompts so the change is seen.
        viewModel.repository.togglePromptFlag(event.prompt)
        UpdateAllQuestionsContinuation(viewModel).execute()
    }
}
