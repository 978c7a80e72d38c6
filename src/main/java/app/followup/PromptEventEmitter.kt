package app.followup

import app.journal.FollowUpViewModel
import app.journal.event.TextChangedEvent
import app.journal.event.SelectEvent
import app.journal.event.StartFollowUpEvent
import app.journal.event.ShowQuestionEvent
import app.journal.event.SearchEvent
import app.journal.event.QueryChangedEvent
import app.journal.event.Event
import app.journal.model.Prompt

/**
 * Kinds 0 to 5 wrap p in an event; any other kind expects p to already be an Event.
 */
class PromptEventEmitter(
    val viewModel: FollowUpViewModel,
    val kind: Int
) : (Any?) -> Unit {
    /**
     * A p whose type does not match kind throws ClassCastException.
     */
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> viewModel.onEvent(TextChangedEvent((p as String)))
            1 -> viewModel.onEvent(SelectEvent((p as Int)))
            2 -> viewModel.onEvent(StartFollowUpEvent((p as Prompt)))
            3 -> viewModel.onEvent(ShowQuestionEvent((p as Prompt)))
            4 -> viewModel.onEvent(SearchEvent((p as String)))
            5 -> viewModel.onEvent(QueryChangedEvent((p as String)))
            else -> viewModel.onEvent(p as Event)
        }
    }
}
