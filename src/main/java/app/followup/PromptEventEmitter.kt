/*
 * Turns a one-argument callback into a FollowUpEvent sent to the view model's onEvent, with kind
 * choosing both the event type and how p is cast. Kinds 0 to 5 wrap p as a String, an Int or a
 * Prompt in a specific event. Any other kind forwards p itself, so p must already be an event.
 */
package app.followup

import app.journal.FollowUpViewModel
import app.journal.event.FollowUpEvent.TextChangedEvent
import app.journal.event.FollowUpEvent.ToggleTagEvent as SelectEvent
import app.journal.event.FollowUpEvent.StartFollowUpEvent
import app.journal.event.FollowUpEvent.PromptSelectedEvent as ShowQuestionEvent
import app.journal.event.FollowUpEvent.SearchEvent
import app.journal.event.FollowUpEvent.TagInputChangedEvent as QueryChangedEvent
import app.journal.event.FollowUpEvent as Event
import app.data.models.PromptEntity as Prompt

class PromptEventEmitter(
    val viewModel: FollowUpViewModel,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            // Each cast throws when p has another type, for example an Int passed with kind 0.
            0 -> viewModel.onEvent(TextChangedEvent((p as String)))
            // Kind 1 builds ToggleTagEvent, imported here as SelectEvent, from p read as an Int.
            1 -> viewModel.onEvent(SelectEvent((p as Int)))
            2 -> viewModel.onEvent(StartFollowUpEvent((p as Prompt)))
            3 -> viewModel.onEvent(ShowQuestionEvent((p as Prompt)))
            4 -> viewModel.onEvent(SearchEvent((p as String)))
            5 -> viewModel.onEvent(QueryChangedEvent((p as String)))
            else -> viewModel.onEvent(p as Event)
        }
    }
}
